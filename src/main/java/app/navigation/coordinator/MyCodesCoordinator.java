/*
 * Holds an AddressNavigator in a public final field after a null check, with no behaviour of its
 * own.
 */
package app.navigation.coordinator;

import m.a.a.b.navigation.AddressNavigator;

public final class MyCodesCoordinator {

  public final AddressNavigator myCodesNavigator;

  public MyCodesCoordinator(AddressNavigator myCodesNavigator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myCodesNavigator, "myCodesNavigator");
    this.myCodesNavigator = myCodesNavigator;
  }
}
