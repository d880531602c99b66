/*
 * Holds the navigation arguments for the appointment screen: a required appointment, an
 * editAppointmentDate flag and an optional oldOfficeId. fromBundle rebuilds them from a Bundle. It
 * applies defaults for the two optional keys and fails at once on a missing or null appointment.
 * equals, hashCode and toString all cover the three values.
 */
package app.appointment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.model.appointment.AppointmentData;

import java.io.Serializable;

import app.ui.helpers.UiHelpers;

import androidx.navigation.NavArgs;

public final class AppointmentFragmentArgs implements NavArgs {
    public final AppointmentData appointment;
    public final boolean editAppointmentDate;
    public final String oldOfficeId;

    /**
     * Only appointment is rejected when null. oldOfficeId may be null.
     */
    public AppointmentFragmentArgs(@NonNull AppointmentData appointmentData, boolean z, String str) {
        Intrinsics.checkNotNullParameter(appointmentData, "appointment");
        this.appointment = appointmentData;
        this.editAppointmentDate = z;
        this.oldOfficeId = str;
    }

    @NonNull
    public static final AppointmentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        String str;
        // The checks run in order: the key must be present, AppointmentData must be Parcelable or
        // Serializable, and the stored value must be non-null. Each failure throws its own
        // exception.
        if (UiHelpers.bundleHasKey(bundle, "bundle", AppointmentFragmentArgs.class, "appointment")) {
            if (Parcelable.class.isAssignableFrom(AppointmentData.class) || Serializable.class.isAssignableFrom(AppointmentData.class)) {
                AppointmentData appointmentData = (AppointmentData) bundle.get("appointment");
                if (appointmentData != null) {
                    // Absent optional keys fall back to false and null. For example, a bundle
                    // holding only appointment gives editAppointmentDate false and oldOfficeId
                    // null.
                    boolean z = bundle.containsKey("editAppointmentDate") ? bundle.getBoolean("editAppointmentDate") : false;
                    if (bundle.containsKey("oldOfficeId")) {
                        str = bundle.getString("oldOfficeId");
                    } else {
                        str = null;
                    }
                    return new AppointmentFragmentArgs(appointmentData, z, str);
                }
                throw new IllegalArgumentException("Argument \"appointment\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(UiHelpers.appendClassNameOnly(AppointmentData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"appointment\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof AppointmentFragmentArgs) && Intrinsics.areEqual(this.appointment, ((AppointmentFragmentArgs) obj).appointment) && this.editAppointmentDate == ((AppointmentFragmentArgs) obj).editAppointmentDate && Intrinsics.areEqual(this.oldOfficeId, ((AppointmentFragmentArgs) obj).oldOfficeId);
        }
        return true;
    }

    public int hashCode() {
        AppointmentData appointmentData = this.appointment;
        int i = 0;
        // Uses the 31-multiplier combination. With appointment hash h, the flag true and no office
        // id, the result is (h*31 + 1)*31 + 0.
        int hashCode = (appointmentData != null ? appointmentData.hashCode() : 0) * 31;
        boolean z = this.editAppointmentDate;
        if (z) {
            z = true;
        }
        int i2 = (hashCode + (z ? 1 : 0)) * 31;
        String str = this.oldOfficeId;
        if (str != null) {
            i = str.hashCode();
        }
        return i2 + i;
    }

    @NonNull
    public String toString() {
        return UiHelpers.appendAndBuild(UiHelpers.newBuilderWith("AppointmentFragmentArgs(appointment=").append(this.appointment).append(", editAppointmentDate=").append(this.editAppointmentDate).append(", oldOfficeId="), this.oldOfficeId, ")");
    }
}
