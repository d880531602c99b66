/*
 * Fetches one Document, chosen by a user formulary token together with a DocumentType. On failure
 * it returns a SearchFilter error.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.Document;
import es.mellania.widget.domain.model.DocumentType;

import arrow.core.Either;

/**
 * Document data source.
 */
public interface DocumentDataSource {

    Either<SearchFilter, Document> getDocument(
            String userFormularyToken,
            DocumentType documentType);
}
