/*
 * Holds an OfficesNavigator in a public final field, rejecting null at construction, and adds no
 * behaviour.
 */
package app.navigation.coordinator;

import m.a.a.b.navigation.OfficesNavigator;

public final class NavigationCoordinator {

  public final OfficesNavigator navigator;

  public NavigationCoordinator(OfficesNavigator navigator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
    this.navigator = navigator;
  }
}
