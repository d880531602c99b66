/*
 * Carries two optional, nullable strings, a phone number and a prefix, as navigation arguments.
 * fromBundle rebuilds them from a Bundle, and equality and hashing cover both.
 */
package app.login.navargs.firsttime;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;
import app.ui.helpers.UiHelpers;

public final class Step2FirstTimeLoginCodeFragmentArgs implements NavArgs {
    public final String phoneNumber;
    public final String phonePrefix;

    public static final Step2FirstTimeLoginCodeFragmentArgs fromBundle(Bundle bundle) {
        String phoneNumber;
        String phonePrefix = null;
        // The number's presence is checked through the helper, while the prefix below uses a plain
        // containsKey. Either way, an absent key leaves the field null instead of throwing.
        if (UiHelpers.checkBundleHasKey(bundle, "bundle", Step2FirstTimeLoginCodeFragmentArgs.class, "phoneNumber")) {
            phoneNumber = bundle.getString("phoneNumber");
        } else {
            phoneNumber = null;
        }
        if (bundle.containsKey("phonePrefix")) {
            phonePrefix = bundle.getString("phonePrefix");
        }
        return new Step2FirstTimeLoginCodeFragmentArgs(phoneNumber, phonePrefix);
    }

    /**
     * Both fields are null, which matches what fromBundle yields when neither key is present.
     */
    public Step2FirstTimeLoginCodeFragmentArgs() {
        this(null, null);
    }

    public Step2FirstTimeLoginCodeFragmentArgs(String phoneNumber, String phonePrefix) {
        this.phoneNumber = phoneNumber;
        this.phonePrefix = phonePrefix;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Step2FirstTimeLoginCodeFragmentArgs)) {
            return false;
        }
        Step2FirstTimeLoginCodeFragmentArgs other = (Step2FirstTimeLoginCodeFragmentArgs) o;
        // Both fields compare null-aware, so an instance built with (null, null) equals the
        // no-argument one.
        return Intrinsics.areEqual(phoneNumber, other.phoneNumber) && Intrinsics.areEqual(phonePrefix, other.phonePrefix);
    }

    @Override
    public int hashCode() {
        // Example: a null number with the prefix "34" gives 0 * 31 + "34".hashCode() = 51 * 31 +
        // 52 = 1633.
        int result = (phoneNumber != null ? phoneNumber.hashCode() : 0) * 31;
        return result + (phonePrefix != null ? phonePrefix.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The number is appended here, while the prefix and the closing ")" are passed to the
        // helper.
        return UiHelpers.appendAndBuild(UiHelpers.newBuilder("Step2FirstTimeLoginCodeFragmentArgs(phoneNumber=").append(phoneNumber)
                .append(", phonePrefix="), phonePrefix, ")");
    }
}
