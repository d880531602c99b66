/*
 * A modal navigator that holds a login navigator; the constructor throws on null, so appNavigator
 * is always set.
 */
package m.a.a.b.navigation;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.navigation.base.BaseNavigator;

public final class AppNavigatorWrapper extends BaseNavigator.ModalNavigator {
    public final LoginNavigator appNavigator;

    public AppNavigatorWrapper(LoginNavigator loginNavigator) {
        Intrinsics.checkNotNullParameter(loginNavigator, "appNavigator");
        this.appNavigator = loginNavigator;
    }
}
