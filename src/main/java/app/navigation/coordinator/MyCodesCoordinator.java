package app.navigation.coordinator;

import m.a.a.b.navigation.AddressNavigator;

/**
 * Only holds the AddressNavigator. It declares no methods.
 */
public final class MyCodesCoordinator {

  public final AddressNavigator myCodesNavigator;

  public MyCodesCoordinator(AddressNavigator myCodesNavigator) {
    c0.t.b.n.e(myCodesNavigator, "myCodesNavigator");
    this.myCodesNavigator = myCodesNavigator;
  }
}
