/*
 * Returns the crash logger held by the provider's coreDataProvider, reading both values on each
 * invocation.
 */
package com.quadevio.android.core.data.network.di

import app.logging.CrashLogger

internal class CrashLoggerProvider(

    private val provider: CoreDataNetworkProvider

) : () -> CrashLogger {

    override fun invoke(): CrashLogger {
        return provider.coreDataProvider.value.crashLogger.value
    }
}
