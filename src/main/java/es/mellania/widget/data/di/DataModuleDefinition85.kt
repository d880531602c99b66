package es.mellania.widget.data.di

import es.mellania.widget.data.network.interceptor.MulesoftAuthHeaderInterceptor
import g0.a.c.i.a_2
import java.util.concurrent.TimeUnit
import network.interceptor.ConnectivityInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope

/**
 * Same as DataModuleDefinition84 except it uses MulesoftAuthHeaderInterceptor. Change both when
 * adjusting protocols or timeouts.
 */
internal object DataModuleDefinition85 : Function2<Scope, a_2, OkHttpClient> {
    /**
     * HTTP_1_1 alone rules out HTTP/2. OkHttp accepts the list because it contains HTTP_1_1.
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
            .a(scope.get<MulesoftAuthHeaderInterceptor>())
            .a(scope.get<ConnectivityInterceptor>())
            .a(scope.get<HttpLoggingInterceptor>())
            .build()
}
