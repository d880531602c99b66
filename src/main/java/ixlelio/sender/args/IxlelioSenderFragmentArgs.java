/*
 * Carries the sender screen's single navigation argument, editMode, which is false unless the
 * Bundle holds it. equals, hashCode and toString all depend on that flag alone.
 */
package ixlelio.sender.args;

import android.os.Bundle;

import app.ui.helpers.UiHelpers;

import androidx.navigation.NavArgs;

public final class IxlelioSenderFragmentArgs implements NavArgs {
    public final boolean editMode;

    public IxlelioSenderFragmentArgs() {
        this.editMode = false;
    }

    /**
     * An absent editMode key gives false, matching the no-argument constructor.
     */
    public static final IxlelioSenderFragmentArgs fromBundle(Bundle bundle) {
        boolean editMode;
        if (UiHelpers.bundleHasKey(bundle, "bundle", IxlelioSenderFragmentArgs.class, "editMode")) {
            editMode = bundle.getBoolean("editMode");
        } else {
            editMode = false;
        }
        return new IxlelioSenderFragmentArgs(editMode);
    }

    public IxlelioSenderFragmentArgs(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof IxlelioSenderFragmentArgs) && this.editMode == ((IxlelioSenderFragmentArgs) obj).editMode;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only two hash values exist: 1 in edit mode and 0 otherwise.
        return this.editMode ? 1 : 0;
    }

    @Override
    public String toString() {
        return UiHelpers.appendBooleanString(UiHelpers.newBuilderWith("IxlelioSenderFragmentArgs(editMode="), this.editMode, ")");
    }
}
