/*
 * Checked-change handler for switches on a shipment extras screen that pushes each new state into
 * a matching view-model value. Variant 0 drives the eed flag. When that flag is turned on without
 * a DNI in the receiver's personal data, it tracks an event and opens an input dialog asking for
 * the DNI. Variant 1 drives the pee flag. Variant 2 drives the account-refund flag and updates
 * whether continuing is enabled. Each branch writes only when the new state differs from the
 * stored one, so a repeated callback with the same state does no work. Any other variant throws
 * NullPointerException.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import es.mellania.widget.R;
import es.mellania.widget.domain.Profile;
import es.mellania.widget.domain.model.ShipmentUserData;
import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.domain.model.ZalviViaReceiver;
import es.mellania.widget.presentation.modals.GenericInputDialog;
import es.mellania.widget.presentation.shipment.zalvivia.extras.SimpleShptExtrasFragment;
import es.mellania.widget.presentation.shipment.zalvivia.extras.SimpleShptExtrasViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ExtrasCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final Object target;

    public ExtrasCheckedListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.variant;
        // Stays null unless every link from data to personal data is present.
        String dni = null;
        // 1 marks the DNI as missing until a non-empty value is found.
        int dniMissing = 1;
        if (i != 0) {
            if (i == 1) {
                SimpleShptExtrasFragment simpleShptExtrasFragment = (SimpleShptExtrasFragment) this.target;
                SimpleShptExtrasViewModel viewModel = simpleShptExtrasFragment.getViewModel();
                // The new state is compared with the stored Boolean. A null stored value never
                // equals true or false, so the first change always writes.
                if (!Intrinsics.areEqual(Boolean.valueOf(z), (Boolean) viewModel.get_peeEnabled().getValue())) {
                    viewModel.get_peeEnabled().setValue(Boolean.valueOf(z));
                }
            } else if (i == 2) {
                SimpleShptExtrasFragment simpleShptExtrasFragment = (SimpleShptExtrasFragment) this.target;
                SimpleShptExtrasViewModel viewModel = simpleShptExtrasFragment.getViewModel();
                if (!Intrinsics.areEqual(Boolean.valueOf(z), (Boolean) viewModel.get_accountRefundEnabled().getValue())) {
                    viewModel.get_accountRefundEnabled().setValue(Boolean.valueOf(z));
                    // Checking validates the refund's IBAN and amount; unchecking leaves nothing to
                    // check, so continuing is allowed.
                    if (z) {
                        viewModel.accountRefundCheckChanged();
                    } else {
                        viewModel.get_continueEnabled().setValue(Boolean.TRUE);
                    }
                }
            } else {
                throw null;
            }
        } else {
            SimpleShptExtrasFragment simpleShptExtrasFragment = (SimpleShptExtrasFragment) this.target;
            SimpleShptExtrasViewModel viewModel = simpleShptExtrasFragment.getViewModel();
            if (!Intrinsics.areEqual(Boolean.valueOf(z), (Boolean) viewModel.get_eedEnabled().getValue())) {
                viewModel.get_eedEnabled().setValue(Boolean.valueOf(z));
                // Only turning eed on checks the DNI; turning it off just stores false.
                if (z) {
                    ZalviViaData zalviViaData = viewModel.getData();
                    ZalviViaReceiver receiver;
                    ShipmentUserData userData;
                    Profile.Data personalData;
                    // The chain stops at the first null and leaves dni null.
                    if (zalviViaData != null && (receiver = zalviViaData.getReceiver()) != null
                            && (userData = receiver.getData()) != null
                            && (personalData = userData.getPersonalData()) != null) {
                        dni = personalData.getNif();
                    }
                    // An empty string counts as missing just like null. For example, getNif
                    // returning "" keeps dniMissing at 1 and opens the dialog.
                    if (dni != null && dni.length() != 0) {
                        dniMissing = 0;
                    }
                    if (dniMissing != 0) {
                        viewModel.trackEvent("pop up envio sencillo eed");
                        // The dialog needs the coordinator's active child fragment as its host. If
                        // there is none, only the event is tracked.
                        Fragment activeChildFragment = viewModel.getSimpleShptDialogCoordinator().dialogNavigator.getActiveChildFragment();
                        if (activeChildFragment != null) {
                            String message = activeChildFragment.getString(R.string.EED_extra_dni_mandatory);
                            String hint = activeChildFragment.getString(R.string.dni);
                            // Message, DNI hint and save and cancel labels all come from the host
                            // fragment's resources, and the dialog is shown without a tag in that
                            // host's child fragment manager.
                            GenericInputDialog.newInstance(message, hint, null, activeChildFragment.getString(R.string.save), null, activeChildFragment.getString(R.string.cancel), null, false).show(activeChildFragment.getChildFragmentManager(), null);
                        }
                    }
                }
            }
        }
    }
}
