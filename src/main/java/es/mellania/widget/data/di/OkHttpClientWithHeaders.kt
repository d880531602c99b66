/*
 * Builds the same HTTP/1.1 client with 60-second timeouts as OkHttpClientFactory, but adds a
 * header interceptor first, so the application interceptors run in the order header, connectivity,
 * logging.
 */
package es.mellania.widget.data.di

import network.interceptor.ConnectivityInterceptor
import es.mellania.widget.data.network.interceptor.HeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

/**
 * The logging interceptor is added last, so it sees each request only after the header and
 * connectivity interceptors have run; the definition parameters are ignored.
 */
val OkHttpClientWithHeaders: (Scope, DefinitionParameters) -> OkHttpClient = { scope, _ ->

    val headerInterceptor: HeaderInterceptor = scope.get()
    val connectivityInterceptor: ConnectivityInterceptor = scope.get()
    val loggingInterceptor: HttpLoggingInterceptor = scope.get()

    OkHttpClient.Builder()
        .protocols(listOf(Protocol.HTTP_1_1))
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(headerInterceptor)
        .addInterceptor(connectivityInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()
}
