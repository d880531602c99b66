/*
 * Carries the two boolean navigation arguments of the address screen and rebuilds them from a
 * Bundle, where edit is mandatory and resetAddress falls back to false. Equality, hashing and the
 * text form all use both flags.
 */
package app.ui.zalvivia.address;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class SimpleShptAddressFragmentArgs implements NavArgs {
    public final boolean edit;

    public final boolean resetAddress;

    public SimpleShptAddressFragmentArgs(
            boolean edit,
            boolean resetAddress) {
        this.edit = edit;
        this.resetAddress = resetAddress;
    }

    public static final SimpleShptAddressFragmentArgs fromBundle(Bundle bundle) {
        boolean edit;
        bundle.setClassLoader(SimpleShptAddressFragmentArgs.class.getClassLoader());
        // A missing edit key is an error rather than a default, so every caller must put it in the
        // bundle.
        if (bundle.containsKey("edit")) {
            edit = bundle.getBoolean("edit");
        } else {
            throw new IllegalArgumentException("Required argument \"edit\" is missing and does not have an android:defaultValue");
        }
        boolean resetAddress;
        if (bundle.containsKey("resetAddress")) {
            resetAddress = bundle.getBoolean("resetAddress");
        } else {
            resetAddress = false;
        }
        return new SimpleShptAddressFragmentArgs(edit, resetAddress);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SimpleShptAddressFragmentArgs that = (SimpleShptAddressFragmentArgs) object;
        return edit == that.edit && resetAddress == that.resetAddress;
    }

    @Override
    public int hashCode() {
        // Each boolean maps to 1 or 0 and the two are mixed with factor 31, so edit true with
        // resetAddress false gives 31, and the reverse gives 1.
        int result = (edit ? 1 : 0);
        result = 31 * result + (resetAddress ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SimpleShptAddressFragmentArgs("
                + "edit=" + edit
                + ", resetAddress=" + resetAddress
                + ")";
    }
}
