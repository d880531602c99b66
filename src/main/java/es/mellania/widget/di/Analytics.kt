/*
 * Koin module wiring analytics and ads objects: the event dispatcher, the key-configured tracker
 * and the ads repository are shared singletons, while the ads interactor is built anew on each
 * request.
 */
package es.mellania.widget.di

import app.analytics.AnalyticsTracker
import app.analytics.DebugTracker
import app.analytics.EmmaTracker
import app.analytics.EventDispatcher
import app.analytics.FirebaseTracker
import es.mellania.widget.R
import es.mellania.widget.data.commons.AdsRepositoryImpl
import es.mellania.widget.presentation.EmmaActivity
import ads.AdsRepository
import ads.AdsInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Nothing here is created at startup; each single is built on first lookup.
 */
val analyticsModule = module(override = false, createdAtStart = false) {
    single{
        val context = androidContext()
        EventDispatcher(
            1002 to EmmaTracker(
                context, true,
                EmmaActivity::class.java, R.drawable.ic_correos
            ),
            1001 to FirebaseTracker(
                context, false
            ),
            1003 to DebugTracker(true)
        )}
	// The key comes from Koin properties, which must be loaded before this single is first
	// resolved.
	single{ AnalyticsTracker(getProperty("ADOBE_API_KEY"), true) }
    single<AdsRepository>{ AdsRepositoryImpl(get(), get()) }
    factory{AdsInteractor(get())}
}
