/*
 * Tracks which step of the office form is current and steps it back. prevState first pops the back
 * stack of the active fragment, then maps the stored OfficeFormState to an earlier one by ordinal,
 * stores the result and returns it. The state starts at SENDER_FORM.
 */
package app.navigation.coordinator;

import androidx.fragment.app.Fragment;

import es.mellania.widget.presentation.navigation.coordinator.OfficeFormState;
import m.a.a.b.navigation.NotificationsNavigator;
import app.ui.helpers.UiHelpers;
import kotlin.NoWhenBranchMatchedException;

public final class OfficeFormCoordinator {

  public final NotificationsNavigator officeFormNavigator;
  public final ShipmentCoordinator shipmentCoordinator;
  /**
   * This field is public and mutable, so code outside this class can set it; prevState both reads
   * and overwrites it.
   */
  public OfficeFormState currentState;

  public OfficeFormCoordinator(NotificationsNavigator officeFormNavigator,
      ShipmentCoordinator shipmentCoordinator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(officeFormNavigator, "officeFormNavigator");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shipmentCoordinator, "shipmentCoordinator");
    this.officeFormNavigator = officeFormNavigator;
    this.shipmentCoordinator = shipmentCoordinator;
    this.currentState = OfficeFormState.SENDER_FORM;
  }

  public final OfficeFormState prevState() {
    final NotificationsNavigator navigator = this.officeFormNavigator;
    Fragment fragment = navigator.getActiveFragment();
    if (fragment != null) {
      UiHelpers.navigateBack(fragment, "$this$findNavController", fragment,
          "NavHostFragment.findNavController(this)");
    }
    // The state steps back whether or not a fragment was active above.
    OfficeFormState currentState = this.currentState;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentState, "$this$prev");
    OfficeFormState officeFormState;
    // Previous state, keyed on the enum's declaration order
    switch (currentState.ordinal()) {
      // Ordinals 0 and 1 both give SENDER_FORM, so calling this at the first step leaves the state
      // there; for example, ordinal 2 gives RECEIVER_FORM and ordinal 5 gives FINISH.
      case 0:
        officeFormState = OfficeFormState.SENDER_FORM;
        break;
      case 1:
        officeFormState = OfficeFormState.SENDER_FORM;
        break;
      case 2:
        officeFormState = OfficeFormState.RECEIVER_FORM;
        break;
      case 3:
        officeFormState = OfficeFormState.SUMMARY;
        break;
      case 4:
        officeFormState = OfficeFormState.SUMMARY;
        break;
      case 5:
        officeFormState = OfficeFormState.FINISH;
        break;
      // An ordinal above 5 throws, so any constant added to OfficeFormState needs a case here, and
      // reordering the enum changes this mapping.
      default:
        throw new NoWhenBranchMatchedException();
    }
    this.currentState = officeFormState;
    return officeFormState;
  }
}
