/*
 * A lifecycle navigator that passes its lifecycle object to the base class and also keeps it in a
 * public field.
 */
package m.a.a.b.navigation;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle;
import shared.arch.mvvm.core.navigation.base.navigator.Navigators;

public final class NavigatorLifecycleHolder extends Navigators.LifecycleNavigator {
    public final NavigatorLifecycle navigatorLifecycle;

    public NavigatorLifecycleHolder(NavigatorLifecycle connectivityMonitor) {
        super(connectivityMonitor);
        // The null check runs after super, so the base constructor has already received the
        // argument.
        Intrinsics.checkNotNullParameter(connectivityMonitor, "navigatorLifecycle");
        this.navigatorLifecycle = connectivityMonitor;
    }
}
