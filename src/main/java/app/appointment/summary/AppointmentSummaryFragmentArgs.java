/*
 * Carries two boolean navigation arguments for the appointment summary screen, telling it whether
 * the appointment date and the office are being edited. Instances come from a Bundle through
 * fromBundle or from either constructor, and they are compared, hashed and printed by value, with
 * both flags defaulting to false.
 */
package app.appointment.summary;

import android.os.Bundle;

import app.ui.helpers.UiHelpers;

import androidx.navigation.NavArgs;

public final class AppointmentSummaryFragmentArgs
implements NavArgs {
    public final boolean editAppointmentDate;
    public final boolean editAppointmentOffice;

    public AppointmentSummaryFragmentArgs() {
        this.editAppointmentDate = false;
        this.editAppointmentOffice = false;
    }

    public AppointmentSummaryFragmentArgs(boolean editAppointmentDate, boolean editAppointmentOffice) {
        this.editAppointmentDate = editAppointmentDate;
        this.editAppointmentOffice = editAppointmentOffice;
    }

    /**
     * Each flag is read only when its key is found in the bundle, and a missing key leaves the
     * flag false. An empty bundle therefore yields the same args as the no-argument constructor.
     */
    public static final AppointmentSummaryFragmentArgs fromBundle(Bundle bundle) {
        Class<AppointmentSummaryFragmentArgs> argsClass = AppointmentSummaryFragmentArgs.class;
        boolean editDate = UiHelpers.bundleHasKey(bundle, "bundle", argsClass, "editAppointmentDate") ? bundle.getBoolean("editAppointmentDate") : false;
        boolean editOffice = bundle.containsKey("editAppointmentOffice") ? bundle.getBoolean("editAppointmentOffice") : false;
        return new AppointmentSummaryFragmentArgs(editDate, editOffice);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof AppointmentSummaryFragmentArgs) {
                AppointmentSummaryFragmentArgs other = (AppointmentSummaryFragmentArgs) object;
                if (this.editAppointmentDate == other.editAppointmentDate && this.editAppointmentOffice == other.editAppointmentOffice) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is date*31 + office, with each flag counted as 0 or 1, so the four combinations
        // give 0, 1, 31 and 32 and never collide; for example, date true and office false gives
        // 31.
        int dateHash = this.editAppointmentDate ? 1 : 0;
        int result = dateHash * 31;
        int officeHash = this.editAppointmentOffice ? 1 : 0;
        return result + officeHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = UiHelpers.newBuilderWith("AppointmentSummaryFragmentArgs(editAppointmentDate=");
        StringBuilder withDate = stringBuilder.append(this.editAppointmentDate).append(", editAppointmentOffice=");
        return UiHelpers.appendBooleanString(withDate, this.editAppointmentOffice, ")");
    }
}
