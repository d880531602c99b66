/*
 * Holds a PaymentNavigator in a public final field that is checked for null when constructed, and
 * defines no methods.
 */
package app.navigation.coordinator;

import kotlin.jvm.internal.Intrinsics;
import m.a.a.b.navigation.PaymentNavigator;

public final class NavigatorCoordinator {

  public final PaymentNavigator navigator;

  public NavigatorCoordinator(PaymentNavigator navigator) {
    Intrinsics.checkNotNullParameter(navigator, "navigator");
    this.navigator = navigator;
  }
}
