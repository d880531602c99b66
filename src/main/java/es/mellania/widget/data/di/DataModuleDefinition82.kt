package es.mellania.widget.data.di

import es.mellania.widget.data.network.interceptor.HeaderInterceptor
import g0.a.c.i.a_2
import org.koin.core.scope.Scope

/**
 * Takes only mostradorRepository, which Koin resolves from the scope by type.
 */
internal object DataModuleDefinition82 : Function2<Scope, a_2, HeaderInterceptor> {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): HeaderInterceptor = HeaderInterceptor(mostradorRepository = scope.get())
}
