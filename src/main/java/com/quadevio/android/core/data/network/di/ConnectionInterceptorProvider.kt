/*
 * Builds a NetworkInterceptor from the provider's networkHandler and crashLogger values, reading
 * both each time it is invoked.
 */
package com.quadevio.android.core.data.network.di

import app.network.interceptor.NetworkInterceptor

internal class ConnectionInterceptorProvider(

    private val provider: CoreDataNetworkProvider

) : () -> NetworkInterceptor {

    override fun invoke(): NetworkInterceptor {
        return NetworkInterceptor(
            provider.networkHandler.value,
            provider.crashLogger.value
        )
    }
}
