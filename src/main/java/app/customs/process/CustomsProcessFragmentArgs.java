/*
 * Holds the navigation arguments for the customs process screen: a single reloadInformation flag
 * that defaults to false. fromBundle builds it from a Bundle, and equality, hashing and text
 * output depend on that flag alone.
 */
package app.customs.process;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.ui.helpers.UiHelpers;

public final class CustomsProcessFragmentArgs implements NavArgs {
    public final boolean reloadInformation;

    public CustomsProcessFragmentArgs() {
        reloadInformation = false;
    }

    /**
     * When UiHelpers.bundleHasKey reports "reloadInformation" absent, the flag is false rather
     * than read. An empty bundle therefore gives the same value as the no-argument constructor.
     */
    public static final CustomsProcessFragmentArgs fromBundle(Bundle bundle) {
        boolean reloadInformation = UiHelpers.bundleHasKey(bundle, "bundle", CustomsProcessFragmentArgs.class, "reloadInformation")
                ? bundle.getBoolean("reloadInformation") : false;
        return new CustomsProcessFragmentArgs(reloadInformation);
    }

    public CustomsProcessFragmentArgs(boolean reloadInformation) {
        this.reloadInformation = reloadInformation;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CustomsProcessFragmentArgs that = (CustomsProcessFragmentArgs) object;
        return reloadInformation == that.reloadInformation;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so two instances that are equal always share a hash.
        int result = (reloadInformation ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomsProcessFragmentArgs(" +
                "reloadInformation=" + reloadInformation +
                ")";
    }
}
