/*
 * Converts an API document into a domain Document, and turns a null document string into an empty
 * one so the domain object never receives null.
 */
package es.mellania.widget.data.network.mapper.document;

import es.mellania.widget.data.network.model.ApiDocumentResponse;
import es.mellania.widget.domain.model.Document;

public final class Api2DomainMapperKt {

/**
 * Convert an api document model to a domain one.
 */

public static final Document toDocument(ApiDocumentResponse.ApiDocument apiDocument) {
        String document = apiDocument.getDocument();
        if (document == null) {
            document = "";
        }
        return new Document(document);
    }
}
