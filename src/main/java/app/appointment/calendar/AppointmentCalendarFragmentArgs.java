/*
 * Holds the navigation arguments for the appointment calendar screen and rebuilds them from a
 * Bundle. fromBundle requires the appointment entry and rejects a null appointment. When their
 * keys are absent, editAppointmentDate defaults to false and oldOfficeId defaults to null. equals,
 * hashCode and toString cover all three fields, so two argument objects are equal when their
 * appointment, flag and office id all match.
 */
package app.appointment.calendar;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import es.mellania.widget.domain.model.appointment.AppointmentData;

import java.io.Serializable;

import app.ui.helpers.UiHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentCalendarFragmentArgs implements NavArgs {

    /**
     * Never null: both the constructor and fromBundle check it before it is stored.
     */
    public final AppointmentData appointment;
    public final boolean editAppointmentDate;
    public final String oldOfficeId;

    public AppointmentCalendarFragmentArgs(AppointmentData appointment, boolean editAppointmentDate, String oldOfficeId) {
        Intrinsics.checkNotNullParameter(appointment, "appointment");
        this.appointment = appointment;
        this.editAppointmentDate = editAppointmentDate;
        this.oldOfficeId = oldOfficeId;
    }

    /**
     * Checks run in order: the appointment key is present, then AppointmentData can be stored in a
     * Bundle, then the stored value is not null. Each failure throws its own exception, so the
     * message tells which check failed.
     */
    public static final AppointmentCalendarFragmentArgs fromBundle(Bundle bundle) {
        if (UiHelpers.bundleHasKey(bundle, "bundle", AppointmentCalendarFragmentArgs.class, "appointment")) {
            // Both tests depend only on the AppointmentData type, not on the bundle, so this
            // branch is taken either for every call or for none.
            if (Parcelable.class.isAssignableFrom(AppointmentData.class) || Serializable.class.isAssignableFrom(AppointmentData.class)) {
                AppointmentData appointmentData = (AppointmentData) bundle.get("appointment");
                if (appointmentData == null) {
                    throw new IllegalArgumentException("Argument \"appointment\" is marked as non-null but was passed a null value.");
                }
                // A missing editAppointmentDate key gives false and a missing oldOfficeId key
                // gives null. A present oldOfficeId key holding null also yields null.
                return new AppointmentCalendarFragmentArgs(appointmentData, bundle.containsKey("editAppointmentDate") ? bundle.getBoolean("editAppointmentDate") : false, bundle.containsKey("oldOfficeId") ? bundle.getString("oldOfficeId") : null);
            }
            throw new UnsupportedOperationException(UiHelpers.appendClassName(AppointmentData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"appointment\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof AppointmentCalendarFragmentArgs) {
                AppointmentCalendarFragmentArgs appointmentCalendarFragmentArgs = (AppointmentCalendarFragmentArgs) object;
                if (!Intrinsics.areEqual(this.appointment, appointmentCalendarFragmentArgs.appointment) || this.editAppointmentDate != appointmentCalendarFragmentArgs.editAppointmentDate || !Intrinsics.areEqual(this.oldOfficeId, appointmentCalendarFragmentArgs.oldOfficeId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        AppointmentData appointmentData = this.appointment;
        // Combines the fields as ((appointmentHash * 31) + flag) * 31 + officeHash, with the flag
        // counted as 1 or 0 and a null office id as 0. For example, appointment hash 2, flag true
        // and a null id give (62 + 1) * 31 = 1953.
        int hashCode = (appointmentData != null ? appointmentData.hashCode() : 0) * 31;
        boolean z = this.editAppointmentDate;
        if (z) {
            z = true;
        }
        int hashCode3 = (hashCode + (z ? 1 : 0)) * 31;
        String str = this.oldOfficeId;
        return hashCode3 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = UiHelpers.newBuilderWith("AppointmentCalendarFragmentArgs(appointment=");
        sb.append(this.appointment);
        sb.append(", editAppointmentDate=");
        sb.append(this.editAppointmentDate);
        sb.append(", oldOfficeId=");
        return UiHelpers.appendTwoStrings(sb, this.oldOfficeId, ")");
    }
}
