/*
 * Shows appointment dialogs and the loading indicator on the injected navigator's active fragment,
 * and each method does nothing when no fragment is active. The error and cancel-confirmation
 * dialogs are GenericDialogs built from string resources. The cancel confirmation formats the
 * appointment date as a day number and a month name using the navigator's DateUtils. The loader is
 * one LoaderDialog found by its tag, dismissed and shown again on each call.
 */
package app.appointment.dialogs;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.appointment.AppointmentData;
import es.mellania.widget.presentation.appointment.dialogs.AppointmentDialogCoordinatorShowCancelDialog1;
import es.mellania.widget.presentation.appointment.dialogs.AppointmentDialogCoordinatorShowCancelDialog2;
import es.mellania.widget.presentation.modals.GenericDialog;

import java.util.Objects;

import androidx.fragment.app.DialogFragment;

import app.customs.loader.LoaderDialog;
import m.a.a.b.dialog.GenericDialogModel;

public final class AppointmentDialogPresenter {

    public final AppointmentDialogNavigator navigator;

    public AppointmentDialogPresenter(AppointmentDialogNavigator appointmentDialogNavigator) {
        Intrinsics.checkNotNullParameter(appointmentDialogNavigator, "appointmentDialogNavigator");
        this.navigator = appointmentDialogNavigator;
    }

    public final void showRegisterError(Function0<Unit> onAccept) {
        Fragment activeFragment = this.navigator.getActiveFragment();
        if (activeFragment != null) {
            // Only the accept button text is set; the second button text is null.
            GenericDialogModel genericDialogModel = new GenericDialogModel(null, null, activeFragment.getString(R.string.register_error_login_titulo), activeFragment.getString(R.string.something_wrong_try_again), activeFragment.getString(R.string.understood), null, false, false, false, null, false, false, 4067);
            String tag = "GenericDialog";
            // onAccept is the accept listener; no cancel listener is passed.
            GenericDialog.Companion.newInstance(genericDialogModel, onAccept, null)
                    .show(activeFragment.getChildFragmentManager(), tag);
        }
    }

    // Bit 2 of the mask selects the default accept listener, bit 4 the default cancel listener;
    // the given cancel listener itself is not used.
    public static void showCancelDialog$default(AppointmentDialogPresenter presenter, AppointmentData appointmentData, Function0 acceptListener, Function0 cancelListener, int mask) {
        // With mask 6 both default listeners are used and acceptListener is ignored. With mask 4
        // the given acceptListener is kept alongside the default cancel listener. With mask 0 the
        // given acceptListener is used and the cancel listener is null.
        Function0 onAcceptListener = (mask & 2) != 0 ? new AppointmentDialogCoordinatorShowCancelDialog1() : acceptListener;
        AppointmentDialogCoordinatorShowCancelDialog2 onCancelListener = (mask & 4) != 0
                ? new AppointmentDialogCoordinatorShowCancelDialog2() : null;
        Intrinsics.checkNotNullParameter(appointmentData, "appointmentData");
        AppointmentDialogNavigator appointmentDialogNavigator = presenter.navigator;
        Objects.requireNonNull(appointmentDialogNavigator);
        Intrinsics.checkNotNullParameter(appointmentData, "appointment");
        Fragment activeFragment = appointmentDialogNavigator.getActiveFragment();
        if (activeFragment != null) {
            GenericDialog.Companion companion = GenericDialog.Companion;
            String string = activeFragment.getString(R.string.cancel_appointment);
            Long date = appointmentData.getDate();
            // The appointment must have a date; checkNotNull throws when getDate returns null.
            Intrinsics.checkNotNull(date);
            // The date is read as a long and turned into its day-of-month number as text, so a
            // date on the 7th gives "7".
            String day = String.valueOf(appointmentDialogNavigator.dateFormatter.getDayOfMonth(date.longValue()));
            Long monthDate = appointmentData.getDate();
            Intrinsics.checkNotNull(monthDate);
            // getMonthName yields a string resource id, and getString turns that id into the
            // month's name.
            String month = activeFragment.getString(appointmentDialogNavigator.dateFormatter.getMonthName(monthDate.longValue()));
            // The day and month fill the placeholders of confirm_cancel_appointment. The dialog's
            // buttons are yes to accept and no to cancel.
            String string2 = activeFragment.getString(R.string.confirm_cancel_appointment, day, month);
            GenericDialogModel genericDialogModel = new GenericDialogModel(null, null, string, string2, activeFragment.getString(R.string.yes), activeFragment.getString(R.string.no), false, false, false, null, false, false, 4035);
            companion.newInstance(genericDialogModel, onAcceptListener, onCancelListener)
                    .show(activeFragment.getChildFragmentManager(), "GenericDialog");
        }
    }

    public final void showLoader(boolean show) {
        Fragment activeFragment = this.navigator.getActiveFragment();
        if (activeFragment != null) {
            // Any existing loader is dismissed first, so showLoader(true) replaces the loader
            // instead of stacking a second one, and showLoader(false) only hides it.
            Fragment loader = activeFragment.getChildFragmentManager().findFragmentByTag("LoaderDialog");
            // A fragment stored under that tag that is not a DialogFragment is ignored.
            DialogFragment dialog = (DialogFragment) (!(loader instanceof DialogFragment) ? null : loader);
            if (dialog != null) {
                dialog.dismiss();
            }
            if (show) {
                // Shown under the same tag the lookup above searches, so the next call can find
                // and dismiss it.
                LoaderDialog.newInstance(0).show(activeFragment.getChildFragmentManager(), "LoaderDialog");
            }
        }
    }
}
