/*
 * Holds the required edit flag passed to the sender screen through navigation. fromBundle rebuilds
 * it from a Bundle, and equality depends on that flag alone.
 */
package app.shipment.sender;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.ui.helpers.UiHelpers;

public final class SimpleShptSenderFragmentArgs implements NavArgs {
    public final boolean edit;

    public SimpleShptSenderFragmentArgs(boolean edit) {
        this.edit = edit;
    }

    public static final SimpleShptSenderFragmentArgs fromBundle(Bundle bundle) {
        // When the key is absent the call throws IllegalArgumentException rather than reading
        // getBoolean, whose absent-key result would silently be false.
        if (!UiHelpers.bundleHasKey(bundle, "bundle", SimpleShptSenderFragmentArgs.class, "edit")) {
            throw new IllegalArgumentException("Required argument \"edit\" is missing and does not have an android:defaultValue");
        }
        boolean z = bundle.getBoolean("edit");
        return new SimpleShptSenderFragmentArgs(z);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SimpleShptSenderFragmentArgs) {
                SimpleShptSenderFragmentArgs other = (SimpleShptSenderFragmentArgs) o;
                if (edit == other.edit) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false, so equal instances, which can only differ in edit,
        // share a hash.
        int value = this.edit ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        return UiHelpers.appendBooleanString(UiHelpers.newBuilderWith("SimpleShptSenderFragmentArgs(edit="), edit, ")");
    }
}
