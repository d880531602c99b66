/*
 * Builds an OkHttpClient that speaks only HTTP/1.1 and chains three interceptors resolved from
 * Koin: the auth header one, then connectivity, then logging. OkHttp runs application interceptors
 * in the order they are added, so headers are attached before the connectivity check. The logger
 * therefore sees the request with those headers.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.network.interceptor.AuthHeaderInterceptor
import org.koin.core.parameter.DefinitionParameters
import java.util.concurrent.TimeUnit
import network.interceptor.ConnectivityInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope

internal object DataModuleDefinition84 : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): OkHttpClient =
        OkHttpClient
            .Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            // two 60-second timeouts
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(scope.get<AuthHeaderInterceptor>())
            .addInterceptor(scope.get<ConnectivityInterceptor>())
            .addInterceptor(scope.get<HttpLoggingInterceptor>())
            .build()
}
