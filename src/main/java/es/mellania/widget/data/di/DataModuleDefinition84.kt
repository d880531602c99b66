package es.mellania.widget.data.di

import es.mellania.widget.data.network.interceptor.AuthHeaderInterceptor
import g0.a.c.i.a_2
import java.util.concurrent.TimeUnit
import network.interceptor.ConnectivityInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope

/**
 * Same as DataModuleDefinition85 except it uses AuthHeaderInterceptor. Keep protocol and timeout
 * changes in step between the two.
 */
internal object DataModuleDefinition84 : Function2<Scope, a_2, OkHttpClient> {
    /**
     * Listing only HTTP_1_1 keeps OkHttp from negotiating HTTP/2.
     */
    override fun invoke(
        scope: Scope,
        it: a_2
    ): OkHttpClient =
        OkHttpClient
            .Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            // two 60-second timeouts
            .b(60L, TimeUnit.SECONDS)
            .d(60L, TimeUnit.SECONDS)
            .a(scope.get<AuthHeaderInterceptor>())
            .a(scope.get<ConnectivityInterceptor>())
            .a(scope.get<HttpLoggingInterceptor>())
            .build()
}
