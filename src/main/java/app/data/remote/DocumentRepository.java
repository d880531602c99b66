package app.data.remote;

import app.widget.core.data.datasource.DocumentNetworkDatasource;
import app.error.SearchFilter;
import app.data.remote2.DocumentDataSource;
import es.mellania.widget.data.datasource.DocumentNetworkDatasource$getRemoteFilePdf$1;
import es.mellania.widget.domain.model.Document;
import es.mellania.widget.domain.model.DocumentType;

/**
 * Implementation of [DocumentDataSource]
 *
 * Houses a [DocumentNetworkDatasource] we use to get documents.
 */
public final class DocumentRepository implements DocumentDataSource {
  public final DocumentNetworkDatasource documentDatasource;

  public DocumentRepository(DocumentNetworkDatasource documentNetworkDatasource) {
    this.documentDatasource = documentNetworkDatasource;
  }

  @Override
  public w.b.a_2<SearchFilter, Document> getDocument(String code, DocumentType docType) {
    // docType.getType() is read before the request is built, so a null docType throws here. The
    // code and type string go to getRemoteFilePdf, whose mapper yields the Document.
    return this.documentDatasource.request(
        this.documentDatasource.apiService.getRemoteFilePdf(code, docType.getType()),
        DocumentNetworkDatasource$getRemoteFilePdf$1.INSTANCE);
  }
}
