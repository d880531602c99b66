/*
 * Koin builds an OfficeFormRepository from one resolved dependency, exposed as
 * OfficeFormDataSource.
 */
package es.mellania.widget.data.di

import app.data.remote.OfficeFormRepository
import app.data.remote2.OfficeFormDataSource
import org.koin.core.definition.Definition

val OfficeFormRepositoryDefinition: Definition<OfficeFormDataSource> = {
    OfficeFormRepository(get())
}
