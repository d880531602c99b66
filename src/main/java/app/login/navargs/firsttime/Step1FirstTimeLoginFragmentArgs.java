/*
 * Carries navigation arguments made of a modal flag and a required LoginSuccess under the key
 * "phoneVerified". fromBundle rebuilds them from a Bundle and throws instead of defaulting the
 * LoginSuccess.
 */
package app.login.navargs.firsttime;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.LoginSuccess;

import androidx.navigation.NavArgs;
import app.ui.helpers.UiHelpers;

import java.io.Serializable;

public final class Step1FirstTimeLoginFragmentArgs implements NavArgs {
    public final boolean modal;
    public final LoginSuccess phoneVerified;

    public Step1FirstTimeLoginFragmentArgs(boolean modal, LoginSuccess phoneVerified) {
        // A null phoneVerified throws here, so every built instance holds a non-null value. There
        // is no no-argument constructor because this argument has no default.
        Intrinsics.checkNotNullParameter(phoneVerified, "phoneVerified");
        this.modal = modal;
        this.phoneVerified = phoneVerified;
    }

    public static final Step1FirstTimeLoginFragmentArgs fromBundle(Bundle bundle) {
        // Only modal is optional; it falls back to false when the helper reports no "modal" key.
        boolean modal = UiHelpers.checkBundleHasKey(bundle, "bundle", Step1FirstTimeLoginFragmentArgs.class, "modal") ? bundle.getBoolean("modal") : false;
        // Three failures are possible, each an exception rather than a default: a missing key, a
        // key mapped to null, or a LoginSuccess class that is neither Parcelable nor Serializable.
        if (bundle.containsKey("phoneVerified")) {
            if (Parcelable.class.isAssignableFrom(LoginSuccess.class) || Serializable.class.isAssignableFrom(LoginSuccess.class)) {
                // A value of another type under this key makes the cast throw ClassCastException.
                LoginSuccess loginSuccess = (LoginSuccess) bundle.get("phoneVerified");
                if (loginSuccess != null) {
                    return new Step1FirstTimeLoginFragmentArgs(modal, loginSuccess);
                }
                throw new IllegalArgumentException("Argument \"phoneVerified\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(UiHelpers.appendClassName(LoginSuccess.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"phoneVerified\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Step1FirstTimeLoginFragmentArgs)) {
            return false;
        }
        Step1FirstTimeLoginFragmentArgs other = (Step1FirstTimeLoginFragmentArgs) o;
        return modal == other.modal && Intrinsics.areEqual(phoneVerified, other.phoneVerified);
    }

    @Override
    public int hashCode() {
        // Example: modal false gives 0 * 31, so the result is just the LoginSuccess hash.
        int result = (modal ? 1 : 0) * 31;
        return result + (phoneVerified != null ? phoneVerified.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output uses the field names, which here match the bundle keys.
        return UiHelpers.newBuilder("Step1FirstTimeLoginFragmentArgs(modal=").append(modal).append(", phoneVerified=").append(phoneVerified)
                .append(")").toString();
    }
}
