package shared.arch.mvvm.core.navigation.base.navigator

import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle

object Navigators {

    /**
     * Base of the navigators that reach the current activity through the app's [NavigatorLifecycle].
     */
    abstract class LifecycleNavigator(
        @JvmField val activityProvider: NavigatorLifecycle
    )
}
