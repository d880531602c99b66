/*
 * Base ViewModel that owns a coroutine scope on the provider's IO dispatcher and passes analytics
 * calls to trackers resolved from Koin. The scope pairs a SupervisorJob with a
 * CoroutineErrorLogger, so uncaught failures in child coroutines are logged instead of crashing.
 * The scope is cancelled when the ViewModel is cleared. The analytics tracker and session store
 * are fetched from Koin only on first use.
 */
package es.mellania.widget.presentation.base

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.analytics.PreferenceEntry
import app.masterdata.data.SessionStore
import app.nav.DispatcherPair
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.KoinComponent
import kotlin.LazyThreadSafetyMode

open class BaseViewModel(
    protected val coroutineProvider: DispatcherPair = DispatcherPair(Dispatchers.Main, Dispatchers.IO),
) : ViewModel(), KoinComponent {
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        CoroutineErrorLogger(CoroutineExceptionHandler)

    /**
     * With a SupervisorJob, one failed child does not cancel its siblings; after cancelScope runs,
     * coroutines launched in this scope no longer run.
     */
    private var _scope: CoroutineScope =
        CoroutineScope(
            coroutineProvider.io + SupervisorJob() +
                coroutineExceptionHandler,
        )

    val scope: CoroutineScope
        get() = _scope

    private val adobeAnalyticsManager: AnalyticsTracker
            by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AnalyticsTracker>() }

    private val sessionManager: SessionStore
            by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<SessionStore>() }

    override fun onCleared() {
        cancelScope()
    }

    open fun cancelScope() {
        _scope.cancel()
    }

    fun logError(errorType: String, featureType: String) {
        adobeAnalyticsManager.trackError(errorType, featureType)
    }

    fun trackEvent(tag: String) {
        // The user id and logged-in flag come from the stored login result and are null when that
        // result or its session data is absent.
        val sessionInformation = PreferenceEntry(
            tag,
            sessionManager.getLoginSuccess()?.sessionData?.userId,
            sessionManager.getLoginSuccess()?.sessionData?.isLoggedIn,
            null, null, 0,
        )
        adobeAnalyticsManager.trackState(sessionInformation)
    }

    fun trackScreen(screen: String) = trackEvent(screen)

    fun logTag(tag: String, args: List<String>? = null) {
        adobeAnalyticsManager.trackAction(tag, null)
    }
}
