package es.mellania.widget.presentation.navigation.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows the app's activities: the last created or resumed one is [activity], and [state] tells
 * whether it is in the foreground. Registered once as the application's lifecycle callbacks.
 */
class NavigatorLifecycle : Application.ActivityLifecycleCallbacks {

    enum class State {

        BACKGROUND,
        FOREGROUND,
    }

    @JvmField
    var activity: FragmentActivity? = null

    private val _state = MutableStateFlow(State.BACKGROUND)
    val state: StateFlow<State> = _state

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.let { this.activity = it }
    }

    /** Only the app's own host (a FragmentActivity) puts the app in front: the SDK's plain activities don't. */
    override fun onActivityResumed(activity: Activity) {
        (activity as? FragmentActivity)?.let {
            this.activity = it
            _state.value = State.FOREGROUND
        }
    }

    override fun onActivityPaused(activity: Activity) {
        _state.value = State.BACKGROUND
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
