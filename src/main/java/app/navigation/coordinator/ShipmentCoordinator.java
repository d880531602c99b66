package app.navigation.coordinator;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.fragment.NavHostFragment;

import m.a.a.b.navigation.StampsNavigator;
import app.ui.helpers.UiHelpers;
import es.mellania.widget.R;
import es.mellania.widget.presentation.navigation.GoToLoginNavOptions;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class ShipmentCoordinator {

  public final StampsNavigator navigator;

  /** Whether a shipment is being prepared. */
  public boolean active = true;

  public ShipmentCoordinator(StampsNavigator shipmentNavigator) {
    Intrinsics.checkNotNullParameter(shipmentNavigator, "shipmentNavigator");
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
          NavOptionsBuilderKt.navOptions(GoToLoginNavOptions.INSTANCE));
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
    NavOptions mainDirections = navigator.clearBackStackTo(true, R.id.shipmentFragment, true, BaseNavigator.NavigationType.NORMAL);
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
    NavOptions mainDirections = navigator.clearBackStackTo(mustRedirectToLogin, R.id.shipmentFragment, false, BaseNavigator.NavigationType.NORMAL);
    Fragment fragment = navigator.getActiveFragment();
    if (fragment != null) {
      UiHelpers.navigate(UiHelpers.findNavController(fragment, "$this$findNavController", fragment,
          "NavHostFragment.findNavController(this)"), R.id.action_to_officeFormScreen, mainDirections);
    }
  }

  /**
   * Starts a burofax at its sender, over the hub (back from the sender returns to the choice).
   * Does nothing without an active fragment.
   */
  public final void goToIxlelio() {
    Fragment fragment = navigator.getActiveFragment();
    if (fragment != null) {
      NavHostFragment.findNavController(fragment).navigate(R.id.action_to_ixlelio);
    }
  }

  /**
   * Shipments other than the simple one are prepared on the web: opens its page in the browser.
   * Does nothing without an active fragment.
   */
  public final void openExpensionProcessWeb() {
    Fragment fragment = navigator.getActiveFragment();
    if (fragment != null) {
      fragment.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse(fragment.getString(R.string.url_shipment_process_web))));
    }
  }

  public final void setActive(boolean active) {
    this.active = active;
  }

  /** One screen back. Does nothing without an active fragment. */
  public final void goBack() {
    Fragment fragment = navigator.getActiveFragment();
    if (fragment != null) {
      NavHostFragment.findNavController(fragment).navigateUp();
    }
  }

  /** Ends the shipment being prepared: back to the hub. */
  public final void cancel() {
    goToShipment();
  }
}
