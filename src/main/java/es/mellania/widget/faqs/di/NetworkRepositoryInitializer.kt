/*
 * Builds the FAQ remote source when invoked, wrapping the provider's apiService in
 * FaqsApiErrorHandler with the shared network provider's error mapper.
 */
package es.mellania.widget.faqs.di

import coredata.network.CoreDataNetworkProvider
import app.faqs.datasource.FaqsApiErrorHandler
import app.faqs.datasource.FaqsRemoteSource

class NetworkRepositoryInitializer(
    private val provider: FaqsProvider
) : Function0<FaqsRemoteSource> {
    override fun invoke(): FaqsRemoteSource {
        // This holds the network provider instance; only its errorMapper is used below.
        val errorType = CoreDataNetworkProvider.getInstance(provider.coreDataNetworkProvider)
        return FaqsRemoteSource(
            FaqsApiErrorHandler(
                provider.apiService,
                errorType.errorMapper
            )
        )
    }
}
