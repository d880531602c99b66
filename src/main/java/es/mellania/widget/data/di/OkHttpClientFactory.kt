/*
 * Builds an HTTP/1.1-only OkHttp client with 60-second connect and read timeouts, adding a
 * connectivity interceptor and then a logging interceptor, both taken from the Koin scope.
 */
package es.mellania.widget.data.di

import network.interceptor.ConnectivityInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

/**
 * The definition parameters are ignored, and both interceptors must already be bound in the scope
 * or scope.get() fails.
 */
val OkHttpClientFactory: (Scope, DefinitionParameters) -> OkHttpClient = { scope, _ ->

    val connectivityInterceptor: ConnectivityInterceptor = scope.get()
    val loggingInterceptor: HttpLoggingInterceptor = scope.get()

    OkHttpClient.Builder()
        .protocols(listOf(Protocol.HTTP_1_1))
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(connectivityInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()
}
