/*
 * Builds a DefaultCrashLogger whose enabled flag comes from the PRINT_LOGS config entry. The raw
 * text is converted to a Boolean, and a missing value or any thrown exception leaves logging off.
 */
package com.quadevio.android.core.data.di

import com.quadevio.android.core.app.config.AppConfig
import app.logging.impl.DefaultCrashLogger
import kotlin.reflect.KClass

class CrashLoggerFactory(private val provider: CoreDataProvider) : () -> DefaultCrashLogger {

    override fun invoke(): DefaultCrashLogger {
        val printLogs: Boolean? = try {
            val value: String? = AppConfig.values?.getValue("PRINT_LOGS")
            // Converts the raw config text to the requested type
            val type: KClass<*> = Boolean::class
            // With type fixed to Boolean, only the Boolean branch can match. "true" in any letter
            // case gives true, "yes" gives false, and a null value falls to else and yields null.
            when {
                type == String::class -> value ?: ""
                type == Int::class -> value?.toInt()
                type == Long::class -> value?.toLong()
                type == Boolean::class && value != null -> value.toBoolean()
                else -> null
            } as Boolean?
        } catch (e: Exception) {
            // Exceptions from the config lookup or from the conversion are swallowed and treated
            // as if no setting were present.
            null
        }
        // Null from either path becomes false, so logging is on only when the entry reads "true".
        return DefaultCrashLogger(
            isEnabled = printLogs ?: false
        )
    }

}
