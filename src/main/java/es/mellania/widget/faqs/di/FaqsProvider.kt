package es.mellania.widget.faqs.di

import android.content.Context
import app.faqs.datasource.FaqsApi
import app.faqs.datasource.FaqsRemoteSource

/**
 * FAQ module: its API and remote source are built on first use, on the shared core network
 * client of the given context.
 */
class FaqsProvider(val coreDataNetworkProvider: Context, val baseUrl: String) {
    val apiService: FaqsApi by lazy(ApiServiceInitializer(this))
    val remoteSource: FaqsRemoteSource by lazy(NetworkRepositoryInitializer(this))

    companion object {
        lateinit var _instance: FaqsProvider

        /** The shared provider, once one has been created. */
        var instance: FaqsProvider?
            get() = if (::_instance.isInitialized) _instance else null
            set(value) {
                value?.let { _instance = it }
            }
    }
}
