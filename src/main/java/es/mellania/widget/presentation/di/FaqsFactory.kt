/*
 * Koin definition that builds FaqsViewModel with a fresh FaqsRepository over the remote source of
 * one FaqsProvider kept in FaqsProvider.instance, plus four container-resolved dependencies.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.faqs.di.FaqsProvider
import es.mellania.widget.faqs.data.FaqsRepository
import es.mellania.widget.presentation.profile.faqs.FaqsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val FaqsFactory: Definition<FaqsViewModel> = {
    val context = androidContext()
    val url: String = getProperty("FAQS_URL")
    // One shared provider, created on first use from the application context
    val provider = synchronized(FaqsProvider) {
        // Holding the lock on FaqsProvider makes the null check and assignment atomic, so
        // concurrent resolutions cannot create two providers.
        FaqsProvider.instance ?: FaqsProvider(context.applicationContext, url).also {
            FaqsProvider.instance = it
        }
    }
    FaqsViewModel(
        get(),
        get(),
        FaqsRepository(
            provider.remoteSource
        ),
        get(),
        get()
    )
}
