/*
 * Builds the same HTTP/1.1 client as the other OkHttpClient definition, with identical timeouts
 * and the same order of interceptors. The only change is the first interceptor, which is the
 * header interceptor configured from the client id and client secret properties.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.network.interceptor.MulesoftAuthHeaderInterceptor
import org.koin.core.parameter.DefinitionParameters
import java.util.concurrent.TimeUnit
import network.interceptor.ConnectivityInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope

/**
 * No write timeout is set, so writes keep OkHttp's default, while connect and read waits are
 * raised to sixty seconds each.
 */
internal object DataModuleDefinition85 : Function2<Scope, DefinitionParameters, OkHttpClient> {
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
            .addInterceptor(scope.get<MulesoftAuthHeaderInterceptor>())
            .addInterceptor(scope.get<ConnectivityInterceptor>())
            .addInterceptor(scope.get<HttpLoggingInterceptor>())
            .build()
}
