/*
 * Creates the header interceptor that the HTTP/1.1 client built with AuthHeaderInterceptor puts
 * first in its chain, giving it a Firebase auth repository and the mostrador repository, both
 * resolved from the Koin scope.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.network.interceptor.AuthHeaderInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleDefinition80 : Function2<Scope, DefinitionParameters, AuthHeaderInterceptor> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): AuthHeaderInterceptor =
        AuthHeaderInterceptor(
            firebaseAuthRepository = scope.get(),
            mostradorRepository = scope.get()
        )
}
