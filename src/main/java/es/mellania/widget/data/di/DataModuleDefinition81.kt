/*
 * Creates the header interceptor that the second OkHttpClient definition puts first in its chain.
 * Besides the mostrador repository, it receives a client id and a client secret read from Koin
 * properties, so both properties must be set when this runs.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.network.interceptor.MulesoftAuthHeaderInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleDefinition81 : Function2<Scope, DefinitionParameters, MulesoftAuthHeaderInterceptor> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): MulesoftAuthHeaderInterceptor =
        MulesoftAuthHeaderInterceptor(
            mostradorRepository = scope.get(),
            mulesoftClientId = scope.getProperty("MULESOFT_CLIENT_ID"),
            mulesoftClientSecret = scope.getProperty("MULESOFT_CLIENT_SECRET")
        )
}
