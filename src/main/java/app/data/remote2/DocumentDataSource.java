package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.Document;
import es.mellania.widget.domain.model.DocumentType;

import w.b.a_2;

/**
 * Document data source.
 */
public interface DocumentDataSource {

    /**
     * The document is selected by both the formulary token and the DocumentType.
     */
    a_2<SearchFilter, Document> getDocument(
            String userFormularyToken,
            DocumentType documentType);
}
