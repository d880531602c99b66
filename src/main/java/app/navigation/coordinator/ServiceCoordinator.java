/*
 * Holds a ShopNavigator in a public final field, checked for null, with no methods.
 */
package app.navigation.coordinator;

import m.a.a.b.navigation.ShopNavigator;

public final class ServiceCoordinator {

  public final ShopNavigator navigator;

  public ServiceCoordinator(ShopNavigator navigator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
    this.navigator = navigator;
  }
}
