/*
 * Koin module binding app-wide interfaces to their implementations, each as one lazily created
 * shared instance. Storage goes through an encrypted repository layered over a private
 * shared-preferences file, while master data and the session store take their two dependencies
 * from elsewhere in the graph.
 */
package es.mellania.widget.di

import android.content.Context
import app.masterdata.data.MasterDataRepository
import app.masterdata.data.SessionStore
import app.notification.NotificationExtras
import app.message.BaseActivityMessageResolver
import app.storage.secure.EncryptedPrefsRepository
import app.common.result.StorageRepository
import es.mellania.widget.SessionManager
import es.mellania.widget.data.commons.MasterDataRepositoryImpl
import app.storage.secure.Crypt
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import prefs.PreferencesStore

val appModule = module(override = false, createdAtStart = false) {

	single<MasterDataRepository> { MasterDataRepositoryImpl(get(), get()) }
	single<SessionStore> { SessionManager(get(), get()) }
	single<StorageRepository> {
		// MODE_PRIVATE keeps the file readable only by this app, and every stored value goes into
		// the single file named default.
		val prefs = PreferencesStore(androidContext().getSharedPreferences("default", Context.MODE_PRIVATE))
		EncryptedPrefsRepository(prefs, Crypt(androidContext()))
	}
	single<NotificationExtras> {
		BaseActivityMessageResolver()
	}
}
