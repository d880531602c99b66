/*
 * Koin builds TyCRepositoryImpl as TermsDataSource, resolving tycService, tokenRepository and
 * termsAndConditionsDatabaseDatasource from the container by type.
 */
package es.mellania.widget.data.di

import app.data.remote2.TermsDataSource
import es.mellania.widget.data.tyc.TyCRepositoryImpl
import org.koin.core.definition.Definition

val TyCRepositoryDefinition: Definition<TermsDataSource> = {
    TyCRepositoryImpl(
        tycService = get(), tokenRepository = get(), termsAndConditionsDatabaseDatasource = get()
    )
}
