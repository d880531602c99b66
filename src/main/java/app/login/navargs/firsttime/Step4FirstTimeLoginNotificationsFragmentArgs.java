/*
 * Carries a nullable phone number and prefix as navigation arguments. fromBundle fills each from a
 * Bundle key when it is present, and leaves it null otherwise.
 */
package app.login.navargs.firsttime;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;
import app.ui.helpers.UiHelpers;

public final class Step4FirstTimeLoginNotificationsFragmentArgs implements NavArgs {
    public final String phoneNumber;
    public final String phonePrefix;

    public static final Step4FirstTimeLoginNotificationsFragmentArgs fromBundle(Bundle bundle) {
        String phoneNumber;
        String phonePrefix = null;
        // Only the number goes through the helper check; the prefix relies on containsKey. Neither
        // key is required.
        if (UiHelpers.checkBundleHasKey(bundle, "bundle", Step4FirstTimeLoginNotificationsFragmentArgs.class, "phoneNumber")) {
            phoneNumber = bundle.getString("phoneNumber");
        } else {
            phoneNumber = null;
        }
        if (bundle.containsKey("phonePrefix")) {
            phonePrefix = bundle.getString("phonePrefix");
        }
        return new Step4FirstTimeLoginNotificationsFragmentArgs(phoneNumber, phonePrefix);
    }

    /**
     * Both fields are null here, the same values an instance gets from a bundle that holds neither
     * key.
     */
    public Step4FirstTimeLoginNotificationsFragmentArgs() {
        this(null, null);
    }

    public Step4FirstTimeLoginNotificationsFragmentArgs(String phoneNumber, String phonePrefix) {
        this.phoneNumber = phoneNumber;
        this.phonePrefix = phonePrefix;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Step4FirstTimeLoginNotificationsFragmentArgs)) {
            return false;
        }
        Step4FirstTimeLoginNotificationsFragmentArgs other = (Step4FirstTimeLoginNotificationsFragmentArgs) o;
        // Equality needs both fields to match, with null equal only to null.
        return Intrinsics.areEqual(phoneNumber, other.phoneNumber) && Intrinsics.areEqual(phonePrefix, other.phonePrefix);
    }

    @Override
    public int hashCode() {
        // Example: with "34" for both fields, 1633 * 31 + 1633 = 52256.
        int result = (phoneNumber != null ? phoneNumber.hashCode() : 0) * 31;
        return result + (phonePrefix != null ? phonePrefix.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The prefix and the closing ")" go through the helper, after the number is appended
        // directly.
        return UiHelpers.appendAndBuild(UiHelpers.newBuilder("Step4FirstTimeLoginNotificationsFragmentArgs(phoneNumber=").append(phoneNumber)
                .append(", phonePrefix="), phonePrefix, ")");
    }
}
