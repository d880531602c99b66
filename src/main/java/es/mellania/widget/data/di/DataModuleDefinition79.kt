/*
 * Creates the connectivity interceptor, filling both constructor arguments by type from the Koin
 * scope; each type needs a matching definition, or resolution fails when this runs.
 */
package es.mellania.widget.data.di

import org.koin.core.parameter.DefinitionParameters
import network.interceptor.ConnectivityInterceptor
import org.koin.core.scope.Scope

internal object DataModuleDefinition79 : Function2<Scope, DefinitionParameters, ConnectivityInterceptor> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): ConnectivityInterceptor =
        ConnectivityInterceptor(
            scope.get(),
            scope.get()
        )
}
