package es.mellania.widget.data.di

import es.mellania.widget.data.network.interceptor.AuthHeaderInterceptor
import g0.a.c.i.a_2
import org.koin.core.scope.Scope

/**
 * Both repositories are resolved by type. DataModuleDefinition84 builds its OkHttpClient with this
 * interceptor.
 */
internal object DataModuleDefinition80 : Function2<Scope, a_2, AuthHeaderInterceptor> {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): AuthHeaderInterceptor =
        AuthHeaderInterceptor(
            firebaseAuthRepository = scope.get(),
            mostradorRepository = scope.get()
        )
}
