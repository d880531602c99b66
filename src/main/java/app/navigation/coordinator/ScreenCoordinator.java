/*
 * Holds a HelpNavigator in a public final field, checked for null, with no methods.
 */
package app.navigation.coordinator;

import m.a.a.b.navigation.HelpNavigator;

public final class ScreenCoordinator {

  public final HelpNavigator navigator;

  public ScreenCoordinator(HelpNavigator navigator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
    this.navigator = navigator;
  }
}
