/*
 * Supplies a CoreDataProvider from the provider's context, calling CoreDataProvider.create again
 * on every invocation.
 */
package com.quadevio.android.core.data.network.di

import com.quadevio.android.core.data.provider.CoreDataProvider

internal class CoreDataProviderFactory(

    private val provider: CoreDataNetworkProvider

) : () -> CoreDataProvider {

    override fun invoke(

    ): CoreDataProvider {
        return CoreDataProvider.create(
            provider.context
        )
    }
}
