/*
 * Starts the app's process-wide services when the process is created. Firebase is initialised
 * first, then the Koin container with its modules and a properties file. Next come the navigation
 * lifecycle callbacks taken from that container, and last the push and analytics SDK with its
 * activity tracker. Koin is stopped again on terminate.
 */
package es.mellania.widget

import android.app.Application
import app.sdk.EventManager
import app.sdk.lifecycle.ActivityTracker
import com.google.firebase.FirebaseApp
import es.mellania.widget.data.di.dataModule
import es.mellania.widget.di.analyticsModule
import es.mellania.widget.di.appModule
import es.mellania.widget.di.firebaseModule
import es.mellania.widget.domain.di.domainModule
import es.mellania.widget.presentation.di.presentationModule
import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle
import io.emma.android.controllers.EMMAController
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class WidgetApplication : Application() {

	override fun onCreate() {
		super.onCreate()
		FirebaseApp.initializeApp(this)
		startKoin {
			androidContext(this@WidgetApplication)
			androidFileProperties("koin.properties")
			// domainModule is a declaration block, so it is wrapped into a module here; the other
			// entries are modules already.
			modules(listOf(appModule, analyticsModule, firebaseModule, dataModule, module(moduleDeclaration = domainModule), presentationModule))
		}
		// get resolves NavigatorLifecycle from the container, so this call must come after
		// startKoin.
		registerActivityLifecycleCallbacks(get<NavigatorLifecycle>())
		// the push and analytics SDK: its parts, and its session over the activities
		val sdk = EMMAController(this)
		EventManager.getInstance().controller = sdk
		registerActivityLifecycleCallbacks(ActivityTracker(sdk))
		sdk.b.fetchAdvertisingId()
	}

	// Robolectric ends every test with onTerminate: the next Application starts its own Koin.
	override fun onTerminate() {
		stopKoin()
		super.onTerminate()
	}
}
