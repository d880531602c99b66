/*
 * Koin builds LoginRepositoryImpl as AuthRepository, resolving loginRepository, tokenRepository
 * and preferences through get() by parameter type.
 */
package es.mellania.widget.data.di

import app.auth.data.AuthRepository
import es.mellania.widget.data.correosid.LoginRepositoryImpl
import org.koin.core.definition.Definition

val LoginRepositoryDefinition: Definition<AuthRepository> = {
    LoginRepositoryImpl(
        loginRepository = get(),
        tokenRepository = get(),
        preferences = get()
    )
}
