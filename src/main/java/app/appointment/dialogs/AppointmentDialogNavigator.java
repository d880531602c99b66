/*
 * Shows the appointment-booked confirmation on the currently active fragment, and does nothing
 * when no fragment is active. The message includes the appointment code. The two buttons are wired
 * to the listener objects given to GenericDialog.
 */
package app.appointment.dialogs;

import androidx.fragment.app.Fragment;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.appointment.AppointmentData;
import es.mellania.widget.presentation.appointment.dialogs.AppointmentDialogNavigatorShowSuccessDialogDialog2;
import es.mellania.widget.presentation.appointment.dialogs.AppointmentDialogNavigatorShowSuccessDialogLambda1;
import es.mellania.widget.presentation.modals.GenericDialog;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

import app.appointment.date.DateUtils;
import m.a.a.b.dialog.GenericDialogModel;

public final class AppointmentDialogNavigator extends BaseNavigator.ModalNavigator {
    /**
     * A single shared DateUtils instance; AppointmentDialogPresenter reads it to format the day
     * and month in the cancel dialog.
     */
    public final DateUtils dateFormatter = DateUtils.INSTANCE;

    /** The booked appointment: accepting adds it to the device's calendar; both buttons then ask for the app's rating. */
    public final void showSuccessDialog(AppointmentData appointment) {
        Fragment activeFragment = getActiveFragment();
        if (activeFragment != null) {
            // The title is appointment_booked and the message embeds the code. The accept button
            // text is appointment_add_to_calendar and the second button text is understood.
            GenericDialogModel model = new GenericDialogModel(null, null, activeFragment.getString(R.string.appointment_booked),
                    activeFragment.getString(R.string.remember_code_at_hand, appointment.getCode()), activeFragment.getString(R.string.appointment_add_to_calendar),
                    activeFragment.getString(R.string.understood), true, true, false, false, false, false);
            // Shown in the active fragment's child fragment manager under the tag
            // AppointmentSuccess.
            GenericDialog.Companion.newInstance(model, new AppointmentDialogNavigatorShowSuccessDialogLambda1(activeFragment, appointment),
                    new AppointmentDialogNavigatorShowSuccessDialogDialog2()).show(activeFragment.getChildFragmentManager(), "AppointmentSuccess");
        }
    }
}
