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
import es.mellania.widget.presentation.shipment.zalvivia.extras.SimpleShptExtrasViewModel$accountRefundCheckChanged$1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors a checkbox into SimpleShptExtrasViewModel. Variant 0 sets eedEnabled, 1 sets
 * insuranceEnabled and 2 sets accountRefund. Any other variant throws NullPointerException.
 */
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
        String dni = null;
        // Starts as missing and is cleared only when a non-empty DNI is found.
        int dniMissing = 1;
        if (i != 0) {
            if (i == 1) {
                SimpleShptExtrasFragment simpleShptExtrasFragment = (SimpleShptExtrasFragment) this.target;
                SimpleShptExtrasViewModel viewModel = simpleShptExtrasFragment.getViewModel();
                // Writes only when the checked state differs, so a repeated callback with the same
                // state triggers nothing.
                if (!Intrinsics.areEqual(Boolean.valueOf(z), (Boolean) viewModel.insuranceEnabled.d())) {
                    viewModel.insuranceEnabled.l(Boolean.valueOf(z));
                }
            } else if (i == 2) {
                SimpleShptExtrasFragment simpleShptExtrasFragment = (SimpleShptExtrasFragment) this.target;
                SimpleShptExtrasViewModel viewModel = simpleShptExtrasFragment.getViewModel();
                if (!Intrinsics.areEqual(Boolean.valueOf(z), (Boolean) viewModel.accountRefund.d())) {
                    viewModel.accountRefund.l(Boolean.valueOf(z));
                    // Checking passes SimpleShptExtrasViewModel$accountRefundCheckChanged$1 with
                    // viewModel.scope to G0. Unchecking passes Boolean.TRUE to refundReset.l
                    // instead.
                    if (z) {
                        c0.x.t.a.o.m.z0.a_2.G0(viewModel.scope, null, null, new SimpleShptExtrasViewModel$accountRefundCheckChanged$1(viewModel, null), 3, null);
                    } else {
                        viewModel.refundReset.l(Boolean.TRUE);
                    }
                }
            } else {
                throw null;
            }
        } else {
            SimpleShptExtrasFragment simpleShptExtrasFragment = (SimpleShptExtrasFragment) this.target;
            SimpleShptExtrasViewModel viewModel = simpleShptExtrasFragment.getViewModel();
            if (!Intrinsics.areEqual(Boolean.valueOf(z), (Boolean) viewModel.eedEnabled.d())) {
                viewModel.eedEnabled.l(Boolean.valueOf(z));
                // Only enabling checks for a DNI. Disabling stops after updating eedEnabled.
                if (z) {
                    ZalviViaData zalviViaData = viewModel.data;
                    ZalviViaReceiver receiver;
                    ShipmentUserData userData;
                    Profile.Data personalData;
                    // A null at any step of data, receiver, user data or personal data leaves dni
                    // null, which counts as missing.
                    if (zalviViaData != null && (receiver = zalviViaData.getReceiver()) != null
                            && (userData = receiver.getData()) != null
                            && (personalData = userData.getPersonalData()) != null) {
                        dni = personalData.getDni();
                    }
                    if (dni != null && dni.length() != 0) {
                        dniMissing = 0;
                    }
                    // A null or empty DNI tracks the event and shows an input dialog asking for
                    // it. If no child fragment is active, only the event is tracked.
                    if (dniMissing != 0) {
                        viewModel.trackEvent("pop up envio sencillo eed");
                        Fragment activeChildFragment = viewModel.simpleShptDialogCoordinator.navigator.getActiveChildFragment();
                        if (activeChildFragment != null) {
                            String message = activeChildFragment.getString(R.string.EED_extra_dni_mandatory);
                            String hint = activeChildFragment.getString(R.string.dni);
                            GenericInputDialog.Builder.create(GenericInputDialog.BUILDER, message, hint, null, activeChildFragment.getString(R.string.save), null, activeChildFragment.getString(R.string.cancel), null, Boolean.FALSE, 84).showDialog(activeChildFragment.getChildFragmentManager(), null);
                        }
                    }
                }
            }
        }
    }
}
