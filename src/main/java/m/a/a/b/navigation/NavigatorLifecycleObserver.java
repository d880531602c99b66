/*
 * A lifecycle navigator that only forwards its lifecycle object to the base constructor and keeps
 * no reference of its own.
 */
package m.a.a.b.navigation;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle;
import shared.arch.mvvm.core.navigation.base.navigator.Navigators;

public final class NavigatorLifecycleObserver extends Navigators.LifecycleNavigator {
    public NavigatorLifecycleObserver(NavigatorLifecycle connectivityMonitor) {
        super(connectivityMonitor);
        // Null is rejected here, but only after super has run.
        Intrinsics.checkNotNullParameter(connectivityMonitor, "navigatorLifecycle");
    }
}
