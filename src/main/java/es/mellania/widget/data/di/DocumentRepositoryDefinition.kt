/*
 * Koin builds a DocumentRepository from one container-resolved dependency, exposed as
 * DocumentDataSource.
 */
package es.mellania.widget.data.di

import app.data.remote.DocumentRepository
import app.data.remote2.DocumentDataSource
import org.koin.core.definition.Definition

val DocumentRepositoryDefinition: Definition<DocumentDataSource> = {
    DocumentRepository(
        get()
    )
}
