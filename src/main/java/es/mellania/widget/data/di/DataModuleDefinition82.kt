/*
 * Creates a header interceptor whose only dependency is the mostrador repository, which is
 * resolved by type from the Koin scope when the definition runs.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.network.interceptor.HeaderInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleDefinition82 : Function2<Scope, DefinitionParameters, HeaderInterceptor> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): HeaderInterceptor = HeaderInterceptor(mostradorRepository = scope.get())
}
