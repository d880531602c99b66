/*
 * Koin builds ProfileRepositoryImpl as LoginDataSource, resolving loginRepository and
 * tokenRepository, while LoginRepositoryDefinition separately supplies AuthRepository.
 */
package es.mellania.widget.data.di

import app.data.login.LoginDataSource
import es.mellania.widget.data.correosid.ProfileRepositoryImpl
import org.koin.core.definition.Definition

val ProfileRepositoryDefinition: Definition<LoginDataSource> = {
    ProfileRepositoryImpl(
        loginRepository = get(),
        tokenRepository = get()
    )
}
