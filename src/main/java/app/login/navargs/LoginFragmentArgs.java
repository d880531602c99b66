/*
 * Holds the login screen's navigation arguments: a modal flag and an optional CountryPrefix.
 * fromBundle rebuilds them from a Bundle, and equality and hashing cover both fields.
 */
package app.login.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.profile.CountryPrefix;

import androidx.navigation.NavArgs;
import app.ui.helpers.UiHelpers;

import java.io.Serializable;

public final class LoginFragmentArgs implements NavArgs {
    public final boolean modal;
    public final CountryPrefix defaultPrefix;

    /**
     * With no arguments, modal is false and defaultPrefix is null, the same values fromBundle uses
     * for keys that are absent.
     */
    public LoginFragmentArgs() {
        this(false, null);
    }

    public static final LoginFragmentArgs fromBundle(Bundle bundle) {
        // When the helper reports no "modal" key, modal falls back to false.
        boolean modal = UiHelpers.checkBundleHasKey(bundle, "bundle", LoginFragmentArgs.class, "modal") ? bundle.getBoolean("modal") : false;
        CountryPrefix countryPrefix = null;
        // The prefix is read under the key "defaultPrefixCode". If that key is absent, or holds a
        // null value, defaultPrefix stays null.
        if (bundle.containsKey("defaultPrefixCode")) {
            // This test looks only at the CountryPrefix class, so it gives the same answer on
            // every call. If it failed, any bundle holding the key would make fromBundle throw.
            if (Parcelable.class.isAssignableFrom(CountryPrefix.class) || Serializable.class.isAssignableFrom(CountryPrefix.class)) {
                // A value of another type under this key makes the cast throw ClassCastException.
                countryPrefix = (CountryPrefix) bundle.get("defaultPrefixCode");
            } else {
                throw new UnsupportedOperationException(UiHelpers.appendClassName(CountryPrefix.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return new LoginFragmentArgs(modal, countryPrefix);
    }

    public LoginFragmentArgs(boolean modal, CountryPrefix defaultPrefix) {
        this.modal = modal;
        this.defaultPrefix = defaultPrefix;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginFragmentArgs)) {
            return false;
        }
        LoginFragmentArgs other = (LoginFragmentArgs) o;
        return modal == other.modal && Intrinsics.areEqual(defaultPrefix, other.defaultPrefix);
    }

    @Override
    public int hashCode() {
        // Example: modal true with a null prefix gives 1 * 31 + 0 = 31.
        int result = (modal ? 1 : 0) * 31;
        return result + (defaultPrefix != null ? defaultPrefix.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The prefix is labelled with its bundle key, "defaultPrefixCode", not with the field
        // name.
        return UiHelpers.newBuilder("LoginFragmentArgs(modal=").append(modal).append(", defaultPrefixCode=").append(defaultPrefix).append(")").toString();
    }
}
