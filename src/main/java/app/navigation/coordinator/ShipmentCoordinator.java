package app.navigation.coordinator;

import androidx.fragment.app.Fragment;

import m.a.a.b.navigation.StampsNavigator;
import app.ui.helpers.UiHelpers;
import es.mellania.widget.R;
import es.mellania.widget.presentation.navigation.ShipmentNavigator$goToLogin$1;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

public final class ShipmentCoordinator {

  public final StampsNavigator navigator;

  public ShipmentCoordinator(StampsNavigator shipmentNavigator) {
    c0.t.b.n.e(shipmentNavigator, "shipmentNavigator");
    this.navigator = shipmentNavigator;
  }

  /**
   * Opens login through action_to_login with the "modal" argument set to true. Does nothing
   * without an active fragment.
   */
  public final void goToLogin() {
    StampsNavigator navigator = this.navigator;
    Fragment fragment = navigator.getActiveFragment();
    if (fragment != null) {
      UiHelpers.navigateWithBooleanArg("modal", true,
          UiHelpers.findNavController(fragment, "$this$findNavController", fragment,
              "NavHostFragment.findNavController(this)"), R.id.action_to_login,
          v.j.b.e.W(ShipmentNavigator$goToLogin$1.INSTANCE));
    }
  }

  /**
   * Goes to the shipment screen using directions from clearBackStackToWithType targeting
   * shipmentFragment.
   */
  public final void goToShipment() {
    BaseNavigator navigator = this.navigator;
    // The directions are built before the active fragment is checked, so this call runs even when
    // no navigation follows.
    v.v.u_2 mainDirections = navigator.clearBackStackToWithType(true, R.id.shipmentFragment, true, BaseNavigator.NavigationType.NORMAL);
    Fragment fragment = navigator.getActiveFragment();
    if (fragment != null) {
      UiHelpers.navigate(UiHelpers.findNavController(fragment, "$this$findNavController", fragment,
          "NavHostFragment.findNavController(this)"), R.id.action_to_shipmentFragment, mainDirections);
    }
  }

  /**
   * mustRedirectToLogin is passed straight to clearBackStackToWithType. The third argument is
   * false here, unlike in goToShipment.
   */
  public final void goToOfficeForm(boolean mustRedirectToLogin) {
    BaseNavigator navigator = this.navigator;
    v.v.u_2 mainDirections = navigator.clearBackStackToWithType(mustRedirectToLogin, R.id.shipmentFragment, false, BaseNavigator.NavigationType.NORMAL);
    Fragment fragment = navigator.getActiveFragment();
    if (fragment != null) {
      UiHelpers.navigate(UiHelpers.findNavController(fragment, "$this$findNavController", fragment,
          "NavHostFragment.findNavController(this)"), R.id.action_to_officeFormScreen, mainDirections);
    }
  }
}
