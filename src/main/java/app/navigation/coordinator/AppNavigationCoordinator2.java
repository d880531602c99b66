/*
 * Holds a SupportNavigator together with an AppNavigationCoordinator in two public final fields,
 * rejecting null for either one at construction, and adds no behaviour of its own.
 */
package app.navigation.coordinator;

import m.a.a.b.navigation.SupportNavigator;

public final class AppNavigationCoordinator2 {

  public final SupportNavigator navigator;
  public final AppNavigationCoordinator appCoordinator;

  public AppNavigationCoordinator2(SupportNavigator navigator,
      AppNavigationCoordinator appCoordinator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoordinator, "appCoordinator");
    this.navigator = navigator;
    this.appCoordinator = appCoordinator;
  }
}
