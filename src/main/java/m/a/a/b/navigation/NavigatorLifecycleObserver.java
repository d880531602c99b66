package m.a.a.b.navigation;

import c0.t.b.n;

import shared.arch.mvvm.core.lifecycle.ConnectivityMonitor;
import shared.arch.mvvm.core.navigation.base.navigator.Navigators;

/**
 * Only hands the monitor to the superclass and keeps no field of its own.
 */
public final class NavigatorLifecycleObserver extends Navigators.LifecycleNavigator {
    public NavigatorLifecycleObserver(ConnectivityMonitor connectivityMonitor) {
        super(connectivityMonitor);
        n.e(connectivityMonitor, "navigatorLifecycle");
    }
}
