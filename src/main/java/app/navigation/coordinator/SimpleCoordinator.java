/*
 * Holds a ReceiptNavigator in a public final field, checked for null, with no methods.
 */
package app.navigation.coordinator;

import m.a.a.b.navigation.ReceiptNavigator;

public final class SimpleCoordinator {

  public final ReceiptNavigator navigator;

  public SimpleCoordinator(ReceiptNavigator navigator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
    this.navigator = navigator;
  }
}
