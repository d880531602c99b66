package m.a.a.b.navigation;

import c0.t.b.n;

import es.mellania.widget.presentation.navigation.base.BaseNavigator;

/**
 * Modal navigator that holds the LoginNavigator it was built with, as appNavigator.
 */
public final class AppNavigatorWrapper extends BaseNavigator.ModalNavigator {
    public final LoginNavigator appNavigator;

    public AppNavigatorWrapper(LoginNavigator loginNavigator) {
        n.e(loginNavigator, "appNavigator");
        this.appNavigator = loginNavigator;
    }
}
