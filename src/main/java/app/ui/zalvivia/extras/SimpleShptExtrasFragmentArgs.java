/*
 * Holds the optional navigation arguments of the extras screen: an edit flag and three nullable
 * strings for office address, city name and province name. Every value is optional, so both the
 * no-argument constructor and fromBundle on an empty bundle give edit false and all strings null.
 * equals, hashCode and toString cover all four fields.
 */
package app.ui.zalvivia.extras;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class SimpleShptExtrasFragmentArgs implements NavArgs {
    public final boolean edit;

    public final String officeAddress;

    public final String cityName;

    public final String provinceName;

    public SimpleShptExtrasFragmentArgs() {
        this.edit = false;
        this.officeAddress = null;
        this.cityName = null;
        this.provinceName = null;
    }

    public SimpleShptExtrasFragmentArgs(
            boolean edit,
            String officeAddress,
            String cityName,
            String provinceName) {
        this.edit = edit;
        this.officeAddress = officeAddress;
        this.cityName = cityName;
        this.provinceName = provinceName;
    }

    public static final SimpleShptExtrasFragmentArgs fromBundle(Bundle bundle) {
        boolean edit;
        String officeAddress;
        String cityName;
        String provinceName;
        bundle.setClassLoader(SimpleShptExtrasFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("edit")) {
            edit = bundle.getBoolean("edit");
        } else {
            edit = false;
        }
        // A key present with a null value also yields null, so a null field cannot tell an absent
        // key from an explicit null.
        if (bundle.containsKey("officeAddress")) {
            officeAddress = bundle.getString("officeAddress");
        } else {
            officeAddress = null;
        }
        if (bundle.containsKey("cityName")) {
            cityName = bundle.getString("cityName");
        } else {
            cityName = null;
        }
        if (bundle.containsKey("provinceName")) {
            provinceName = bundle.getString("provinceName");
        } else {
            provinceName = null;
        }
        return new SimpleShptExtrasFragmentArgs(edit, officeAddress, cityName, provinceName);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SimpleShptExtrasFragmentArgs that = (SimpleShptExtrasFragmentArgs) object;
        // Intrinsics.areEqual compares null-safely, so two instances with the same null strings
        // are equal.
        return edit == that.edit
                &&  Intrinsics.areEqual(officeAddress, that.officeAddress)
                &&  Intrinsics.areEqual(cityName, that.cityName)
                &&  Intrinsics.areEqual(provinceName, that.provinceName);
    }

    @Override
    public int hashCode() {
        int result = (edit ? 1 : 0);
        // A null string contributes 0, which matches equals. For edit false with all strings null
        // the hash is 0, and edit true alone gives 1 times 31 cubed, which is 29791.
        result = 31 * result + (officeAddress != null ? officeAddress.hashCode() : 0);
        result = 31 * result + (cityName != null ? cityName.hashCode() : 0);
        result = 31 * result + (provinceName != null ? provinceName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null strings print as the word null, since string concatenation turns a null reference
        // into that text.
        return "SimpleShptExtrasFragmentArgs("
                + "edit=" + edit
                + ", officeAddress=" + officeAddress
                + ", cityName=" + cityName
                + ", provinceName=" + provinceName
                + ")";
    }
}
