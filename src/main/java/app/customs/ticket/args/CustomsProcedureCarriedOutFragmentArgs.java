/*
 * Wraps the navigation arguments for the procedure-carried-out screen as a single showStateButton
 * flag, false when not supplied. fromBundle builds an instance from a Bundle, and value equality,
 * hashing and the text form are derived from the flag alone.
 */
package app.customs.ticket.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.ui.helpers.UiHelpers;

public final class CustomsProcedureCarriedOutFragmentArgs implements NavArgs {
    public final boolean showStateButton;

    public CustomsProcedureCarriedOutFragmentArgs() {
        showStateButton = false;
    }

    public static final CustomsProcedureCarriedOutFragmentArgs fromBundle(Bundle bundle) {
        // A missing "showStateButton" key, as reported by UiHelpers.bundleHasKey, yields false
        // without touching the bundle. Only a stored true turns the flag on.
        boolean showStateButton = UiHelpers.bundleHasKey(bundle, "bundle", CustomsProcedureCarriedOutFragmentArgs.class, "showStateButton")
                ? bundle.getBoolean("showStateButton") : false;
        return new CustomsProcedureCarriedOutFragmentArgs(showStateButton);
    }

    public CustomsProcedureCarriedOutFragmentArgs(boolean showStateButton) {
        this.showStateButton = showStateButton;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CustomsProcedureCarriedOutFragmentArgs that = (CustomsProcedureCarriedOutFragmentArgs) object;
        return showStateButton == that.showStateButton;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, so equal instances hash alike as equals requires.
        int result = (showStateButton ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomsProcedureCarriedOutFragmentArgs(" +
                "showStateButton=" + showStateButton +
                ")";
    }
}
