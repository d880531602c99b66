/*
 * Creates an HTTP logging interceptor whose level depends on the PRINT_LOGS config entry: full
 * body logging when it reads as true, no logging otherwise.
 */
package com.quadevio.android.core.data.network.di

import com.quadevio.android.core.utils.config.AppConfig
import kotlin.reflect.KClass
import okhttp3.logging.HttpLoggingInterceptor

internal class HttpLoggingInterceptorFactory(

    private val provider: CoreDataNetworkProvider

) : () -> HttpLoggingInterceptor {

    override fun invoke(
    ): HttpLoggingInterceptor {

        val printLogs = try {
            // A missing key makes getValue throw, which falls back to the default
            val value = AppConfig.properties?.getValue("PRINT_LOGS")
            // The type is fixed to Boolean, so only the toBoolean branch runs; it yields true only
            // for "true" in any letter case, so "yes" or "1" leave logging off.
            val type: KClass<*> = Boolean::class
            (when (type) {
                String::class -> value ?: ""
                Int::class -> value?.toInt()
                Long::class -> value?.toLong()
                Boolean::class -> value?.toBoolean()
                else -> null
            }) as Boolean?
        } catch (e: Exception) {
            // Absent properties give null and any failure gives false, so logging is off unless
            // the entry is explicitly true.
            false
        } ?: false

        return HttpLoggingInterceptor()
            .apply {
                level = if (printLogs) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            }
    }
}
