package app.navigation.coordinator;

import m.a.a.b.navigation.PaymentNavigator;

/**
 * Only holds the PaymentNavigator. It declares no methods.
 */
public final class NavigatorCoordinator {

  public final PaymentNavigator navigator;

  public NavigatorCoordinator(PaymentNavigator navigator) {
    c0.t.b.n.e(navigator, "navigator");
    this.navigator = navigator;
  }
}
