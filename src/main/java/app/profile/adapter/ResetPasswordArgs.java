/*
 * Carries an optional GenericResetPassword as a navigation argument, rebuilt from a Bundle by
 * fromBundle. When the key check fails, the result holds null instead of an error. The equals and
 * hashCode methods look only at the wrapped value, so two instances with equal or both-null
 * arguments are equal and hash alike.
 */
package app.profile.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.UiHelpers;

import es.mellania.widget.presentation.profile.GenericResetPassword;

import java.io.Serializable;

import androidx.navigation.NavArgs;

public final class ResetPasswordArgs implements NavArgs {
    /**
     * May be null, both from the no-argument constructor and when fromBundle finds no key or a
     * stored null.
     */
    public final GenericResetPassword resetPasswordArgument;

    public ResetPasswordArgs() {
        this.resetPasswordArgument = null;
    }

    public ResetPasswordArgs(GenericResetPassword genericResetPassword) {
        this.resetPasswordArgument = genericResetPassword;
    }

    public static final ResetPasswordArgs fromBundle(Bundle bundle) {
        GenericResetPassword genericResetPassword;
        if (UiHelpers.bundleHasKey(bundle, "bundle", ResetPasswordArgs.class, "resetPasswordArgument")) {
            // The check is on the class, not the stored value, so a type that is neither
            // Parcelable nor Serializable fails here on every call that finds the key.
            if (!Parcelable.class.isAssignableFrom(GenericResetPassword.class) && !Serializable.class.isAssignableFrom(GenericResetPassword.class)) {
                throw new UnsupportedOperationException(UiHelpers.appendClassNameOnly(GenericResetPassword.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // A value of some other type stored under this key makes this cast throw
            // ClassCastException.
            genericResetPassword = (GenericResetPassword) bundle.get("resetPasswordArgument");
        } else {
            genericResetPassword = null;
        }
        return new ResetPasswordArgs(genericResetPassword);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ResetPasswordArgs) && Intrinsics.areEqual(this.resetPasswordArgument, ((ResetPasswordArgs) obj).resetPasswordArgument);
        }
        return true;
    }

    @Override
    public int hashCode() {
        GenericResetPassword genericResetPassword = this.resetPasswordArgument;
        if (genericResetPassword != null) {
            return genericResetPassword.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = UiHelpers.newBuilder("Step1TextFragmentArgs(resetPasswordArgument=");
        builder.append(this.resetPasswordArgument);
        builder.append(")");
        return builder.toString();
    }
}
