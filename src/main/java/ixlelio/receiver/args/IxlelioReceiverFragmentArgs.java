/*
 * Carries the receiver screen's single navigation argument, editMode, which is false unless the
 * Bundle holds it. equals, hashCode and toString all rest on that one flag.
 */
package ixlelio.receiver.args;

import android.os.Bundle;

import app.ui.helpers.UiHelpers;

import androidx.navigation.NavArgs;

public final class IxlelioReceiverFragmentArgs implements NavArgs {
    public final boolean editMode;

    public IxlelioReceiverFragmentArgs() {
        this.editMode = false;
    }

    /**
     * An absent editMode key gives false, the same as the no-argument constructor.
     */
    public static final IxlelioReceiverFragmentArgs fromBundle(Bundle bundle) {
        boolean editMode;
        if (UiHelpers.bundleHasKey(bundle, "bundle", IxlelioReceiverFragmentArgs.class, "editMode")) {
            editMode = bundle.getBoolean("editMode");
        } else {
            editMode = false;
        }
        return new IxlelioReceiverFragmentArgs(editMode);
    }

    public IxlelioReceiverFragmentArgs(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof IxlelioReceiverFragmentArgs) && this.editMode == ((IxlelioReceiverFragmentArgs) obj).editMode;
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
        return UiHelpers.appendBooleanString(UiHelpers.newBuilderWith("IxlelioReceiverFragmentArgs(editMode="), this.editMode, ")");
    }
}
