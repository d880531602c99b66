/*
 * Handles the continue button of the customs process screen by reading the receiver's name from
 * the shipment held in the fragment's view model. When both name and surname are non-empty, it
 * navigates from the navigator's active fragment to the payment summary. Otherwise it hands
 * control to the view model's receiver-data navigation.
 */
package app.customs.process;

import android.view.View;

import androidx.fragment.app.Fragment;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.customs.CustomsShipment;
import es.mellania.widget.domain.model.customs.ReceiverData;
import es.mellania.widget.domain.model.customs.ReceiverName;
import es.mellania.widget.presentation.customs.process.CustomsProcessFragment;
import es.mellania.widget.presentation.customs.process.CustomsProcessViewModel;

import app.ui.helpers.UiHelpers;

public final class ContinueClickListener implements View.OnClickListener {
    /**
     * Used only to reach the view model, whose shipment and coordinator decide where the click
     * leads.
     */
    public final CustomsProcessFragment fragment;

    @Override
    public final void onClick(View view) {
        CustomsProcessFragment customsProcessFragment = this.fragment;
        int i = CustomsProcessFragment.initFlag;
        CustomsProcessViewModel viewModel = customsProcessFragment.getViewModel();
        CustomsShipment customsShipment = viewModel.customsShipment;
        ReceiverData receiverData;
        String email;
        if (customsShipment != null && (receiverData = customsShipment.getReceiverData()) != null) {
            email = receiverData.getEmail();
        } else {
            email = null;
        }
        if (email != null) {
            email.length();
        }
        CustomsShipment customsShipment2 = viewModel.customsShipment;
        ReceiverData receiverData2;
        String idCardNumber;
        if (customsShipment2 != null && (receiverData2 = customsShipment2.getReceiverData()) != null) {
            idCardNumber = receiverData2.getIdCardNumber();
        } else {
            idCardNumber = null;
        }
        if (idCardNumber != null) {
            idCardNumber.length();
        }
        CustomsShipment customsShipment3 = viewModel.customsShipment;
        ReceiverData receiverData3 = null;
        // A missing shipment or receiver data gives a null name object, which later counts as an
        // incomplete name.
        ReceiverName receiverNameObject = (customsShipment3 == null || (receiverData3 = customsShipment3.getReceiverData()) == null) ? null : receiverData3.getNameObject();
        String name = receiverNameObject == null ? null : receiverNameObject.getName();
        // Continue to the payment summary only when both name and surname are filled in
        boolean receiverNameComplete = false;
        // Null and empty are treated alike. For example, name "Ana" with surname "" leaves the
        // flag false and leads to the receiver-data step.
        if (!(name == null || name.length() == 0)) {
            String surname = receiverNameObject == null ? null : receiverNameObject.getSurname();
            if (!(surname == null || surname.length() == 0)) {
                receiverNameComplete = true;
            }
        }
        if (receiverNameComplete) {
            Fragment activeFragment = viewModel.customsCoordinator.navigator.getActiveFragment();
            // With no active fragment, the click ends here and neither the summary nor the
            // receiver-data navigation happens.
            if (activeFragment != null) {
                UiHelpers.navigateWithBundle(UiHelpers.findNavController(activeFragment, "$this$findNavController", activeFragment,
                        "NavHostFragment.findNavController(this)"),
                        R.id.action_customsProcessFragment_to_customsPaymentSummaryFragment, null);
                return;
            }
            return;
        }
        // Reached for any missing or empty name part. The true argument is passed straight to the
        // view model.
        viewModel.navigateToReceiverData(true);
    }

    public ContinueClickListener(CustomsProcessFragment customsProcessFragment) {
        this.fragment = customsProcessFragment;
    }
}
