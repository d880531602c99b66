/*
 * Builds the OkHttpClient from the provider's interceptors and from timeouts read from AppConfig.
 * Both timeouts are parsed as Long seconds from CONNECT_TIMEOUT and READ_TIMEOUT, falling back to
 * 60 when properties are absent, the key is missing or the text is not a number. Interceptors are
 * added in a fixed order: the optional header interceptor, then the connection interceptor, then
 * HTTP logging.
 */
package com.quadevio.android.core.data.network.di

import com.quadevio.android.core.utils.config.AppConfig
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.OkHttpClient

internal class OkHttpClientFactory(

    private val provider: CoreDataNetworkProvider

) : () -> OkHttpClient {

    override fun invoke(
    ): OkHttpClient {

        val connectionInterceptor = provider.connectionInterceptor.value
        val httpLoggingInterceptor = provider.httpLoggingInterceptor.value
        val headerInterceptor = provider.headerInterceptor.value

        // A missing key makes getValue throw, which falls back to the default
        val connectTimeOut = try {
            val value = AppConfig.properties?.getValue("CONNECT_TIMEOUT")
            // With the type fixed to Long, only the toLong branch runs; "30" gives a 30 second
            // timeout, while "30s" throws NumberFormatException and falls back to 60.
            val type: KClass<*> = Long::class
            (when (type) {
                String::class -> value ?: ""
                Int::class -> value?.toInt()
                Long::class -> value?.toLong()
                Boolean::class -> value?.toBoolean()
                else -> null
            }) as Long?
        } catch (e: Exception) {
            60L
        } ?: 60L

        val readTimeOut = try {
            val value = AppConfig.properties?.getValue("READ_TIMEOUT")
            val type: KClass<*> = Long::class
            (when (type) {
                String::class -> value ?: ""
                Int::class -> value?.toInt()
                Long::class -> value?.toLong()
                Boolean::class -> value?.toBoolean()
                else -> null
            }) as Long?
        } catch (e: Exception) {
            60L
        } ?: 60L

        return OkHttpClient.Builder().apply {
            connectTimeout(connectTimeOut, TimeUnit.SECONDS)
            readTimeout(readTimeOut, TimeUnit.SECONDS)
            // A null header interceptor is skipped, leaving only the connection and logging
            // interceptors.
            headerInterceptor?.let { addInterceptor(it) }
            addInterceptor(connectionInterceptor)
            // Added last, logging sees each request after the header and connection interceptors
            // have run.
            addInterceptor(httpLoggingInterceptor)
        }.build()
    }
}
