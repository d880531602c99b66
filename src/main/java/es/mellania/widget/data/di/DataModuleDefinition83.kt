package es.mellania.widget.data.di

import g0.a.c.i.a_2
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope

internal object DataModuleDefinition83 :
    Function2<Scope, a_2, HttpLoggingInterceptor> {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // With NONE, this interceptor logs nothing, and requests and responses pass through it
            // unrecorded.
            level = HttpLoggingInterceptor.Level.NONE
        }
}
