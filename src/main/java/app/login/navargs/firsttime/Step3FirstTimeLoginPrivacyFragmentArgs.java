/*
 * Carries a phone number and a prefix, both optional and nullable, as navigation arguments.
 * fromBundle reads them from a Bundle, and equality, hashing and string form cover both fields.
 */
package app.login.navargs.firsttime;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;
import app.ui.helpers.UiHelpers;

public final class Step3FirstTimeLoginPrivacyFragmentArgs implements NavArgs {
    public final String phoneNumber;
    public final String phonePrefix;

    public static final Step3FirstTimeLoginPrivacyFragmentArgs fromBundle(Bundle bundle) {
        String phoneNumber;
        String phonePrefix = null;
        // An absent "phoneNumber" key leaves the number null. Unlike the required argument of
        // Step1FirstTimeLoginFragmentArgs, nothing is thrown here.
        if (UiHelpers.checkBundleHasKey(bundle, "bundle", Step3FirstTimeLoginPrivacyFragmentArgs.class, "phoneNumber")) {
            phoneNumber = bundle.getString("phoneNumber");
        } else {
            phoneNumber = null;
        }
        // A key that is present but mapped to null also gives a null prefix, so callers cannot
        // tell the two cases apart.
        if (bundle.containsKey("phonePrefix")) {
            phonePrefix = bundle.getString("phonePrefix");
        }
        return new Step3FirstTimeLoginPrivacyFragmentArgs(phoneNumber, phonePrefix);
    }

    public Step3FirstTimeLoginPrivacyFragmentArgs() {
        this(null, null);
    }

    public Step3FirstTimeLoginPrivacyFragmentArgs(String phoneNumber, String phonePrefix) {
        this.phoneNumber = phoneNumber;
        this.phonePrefix = phonePrefix;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Step3FirstTimeLoginPrivacyFragmentArgs)) {
            return false;
        }
        Step3FirstTimeLoginPrivacyFragmentArgs other = (Step3FirstTimeLoginPrivacyFragmentArgs) o;
        // Null-aware comparison means a null field matches only another null field.
        return Intrinsics.areEqual(phoneNumber, other.phoneNumber) && Intrinsics.areEqual(phonePrefix, other.phonePrefix);
    }

    @Override
    public int hashCode() {
        // Field order matters. A number of "600" with a null prefix gives 53430 * 31 = 1656330,
        // while a null number with the prefix "600" gives just 53430.
        int result = (phoneNumber != null ? phoneNumber.hashCode() : 0) * 31;
        return result + (phonePrefix != null ? phonePrefix.hashCode() : 0);
    }

    @Override
    public String toString() {
        return UiHelpers.appendAndBuild(UiHelpers.newBuilder("Step3FirstTimeLoginPrivacyFragmentArgs(phoneNumber=").append(phoneNumber)
                .append(", phonePrefix="), phonePrefix, ")");
    }
}
