/*
 * Fetches one document by code and type through an injected network datasource. The value from the
 * type's getType() is passed to the API alongside the code, GetRemoteFilePdfMapper turns the
 * answer into a Document, and a failure comes back as the SearchFilter side of the Either.
 */
package app.data.remote;

import arrow.core.Either;
import es.mellania.widget.data.usecase.DocumentDatasource;
import app.error.SearchFilter;
import app.data.remote2.DocumentDataSource;
import es.mellania.widget.data.datasource.GetRemoteFilePdfMapper;
import es.mellania.widget.domain.model.Document;
import es.mellania.widget.domain.model.DocumentType;

/**
 * Implementation of [DocumentDataSource]
 *
 * Houses a [DocumentNetworkDatasource] we use to get documents.
 */
public final class DocumentRepository implements DocumentDataSource {
  public final DocumentDatasource documentDatasource;

  public DocumentRepository(DocumentDatasource documentNetworkDatasource) {
    this.documentDatasource = documentNetworkDatasource;
  }

  @Override
  public Either<SearchFilter, Document> getDocument(String code, DocumentType docType) {
    return this.documentDatasource.request(
        this.documentDatasource.apiService.getDocument(code, docType.getType()),
        GetRemoteFilePdfMapper.INSTANCE);
  }
}
