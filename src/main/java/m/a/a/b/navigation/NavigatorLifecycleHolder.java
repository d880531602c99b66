package m.a.a.b.navigation;

import c0.t.b.n;

import shared.arch.mvvm.core.lifecycle.ConnectivityMonitor;
import shared.arch.mvvm.core.navigation.base.navigator.Navigators;

/**
 * Passes the monitor to the superclass and also keeps its own reference in navigatorLifecycle.
 */
public final class NavigatorLifecycleHolder extends Navigators.LifecycleNavigator {
    public final ConnectivityMonitor navigatorLifecycle;

    public NavigatorLifecycleHolder(ConnectivityMonitor connectivityMonitor) {
        super(connectivityMonitor);
        n.e(connectivityMonitor, "navigatorLifecycle");
        this.navigatorLifecycle = connectivityMonitor;
    }
}
