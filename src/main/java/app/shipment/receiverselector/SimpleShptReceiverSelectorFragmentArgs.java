/*
 * Carries the single required navigation argument edit for the receiver selector screen.
 * fromBundle rebuilds it from a Bundle, and two instances holding the same flag are treated as
 * equal.
 */
package app.shipment.receiverselector;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.ui.helpers.UiHelpers;

public final class SimpleShptReceiverSelectorFragmentArgs implements NavArgs {
    public final boolean edit;

    public SimpleShptReceiverSelectorFragmentArgs(boolean edit) {
        this.edit = edit;
    }

    public static final SimpleShptReceiverSelectorFragmentArgs fromBundle(Bundle bundle) {
        // A missing key throws instead of falling back to false, because the argument declares no
        // default value.
        if (!UiHelpers.bundleHasKey(bundle, "bundle", SimpleShptReceiverSelectorFragmentArgs.class, "edit")) {
            throw new IllegalArgumentException("Required argument \"edit\" is missing and does not have an android:defaultValue");
        }
        boolean z = bundle.getBoolean("edit");
        return new SimpleShptReceiverSelectorFragmentArgs(z);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SimpleShptReceiverSelectorFragmentArgs) {
                SimpleShptReceiverSelectorFragmentArgs other = (SimpleShptReceiverSelectorFragmentArgs) o;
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
        // Maps true to 1 and false to 0, which is consistent with equals, since that compares only
        // edit.
        int value = edit ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        return UiHelpers.appendBooleanString(UiHelpers.newBuilderWith("SimpleShptReceiverSelectorFragmentArgs(edit="), edit, ")");
    }
}
