/*
 * Supplies a NetworkHandler built from the provider's context, constructing a new one on every
 * invocation.
 */
package com.quadevio.android.core.data.network.di

import com.quadevio.android.core.data.network.handler.NetworkHandler

internal class NetworkHandlerFactory(

    private val provider: CoreDataNetworkProvider

) : () -> NetworkHandler {

    override fun invoke(
    ): NetworkHandler {
        return NetworkHandler(
            provider.context
        )
    }
}
