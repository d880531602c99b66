/*
 * Supplies the register data source as a RegisterRepositoryImpl built from a register repository
 * and a token repository, each resolved from the Koin scope; the definition parameters are
 * ignored.
 */
package es.mellania.widget.data.di

import app.data.register.RegisterDataSource
import es.mellania.widget.data.correosid.RegisterRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RegisterRepositoryFactory: (Scope, DefinitionParameters) -> RegisterDataSource = { scope, _ ->
    RegisterRepositoryImpl(
        registerRepository = scope.get(),
        tokenRepository = scope.get(),
    )
}
