package es.mellania.widget.data.di

import g0.a.c.i.a_2
import network.interceptor.ConnectivityInterceptor
import org.koin.core.scope.Scope

/**
 * Koin resolves both arguments by type, and resolution throws if either type has no definition.
 */
internal object DataModuleDefinition79 : Function2<Scope, a_2, ConnectivityInterceptor> {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): ConnectivityInterceptor =
        ConnectivityInterceptor(
            networkContext = scope.get(),
            errorReporter = scope.get()
        )
}
