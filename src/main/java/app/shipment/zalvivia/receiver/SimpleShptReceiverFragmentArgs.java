/*
 * Carries the six navigation arguments of the receiver screen: three mode flags, an address
 * string, an id string and an edit flag. fromBundle reads each key only when it is present and
 * otherwise falls back to false or null, the same defaults that the no-argument constructor uses.
 * equals, hashCode and toString are value-based over all six fields.
 */
package app.shipment.zalvivia.receiver;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.UiHelpers;

import androidx.navigation.NavArgs;

public final class SimpleShptReceiverFragmentArgs implements NavArgs {
    public final boolean officeMode;

    public final boolean citypaqMode;

    public final boolean editMode;

    public final String address;

    public final String id;

    public final boolean edit;

    public SimpleShptReceiverFragmentArgs(boolean officeMode, boolean citypaqMode, boolean editMode, String address, String id, boolean edit) {
        this.officeMode = officeMode;
        this.citypaqMode = citypaqMode;
        this.editMode = editMode;
        this.address = address;
        this.id = id;
        this.edit = edit;
    }

    public SimpleShptReceiverFragmentArgs() {
        this(false, false, false, null, null, false);
    }

    public static SimpleShptReceiverFragmentArgs fromBundle(Bundle bundle) {
        // officeMode alone is checked through UiHelpers.bundleHasKey, which is given the bundle,
        // its parameter name and this class; the other keys use containsKey directly. In both
        // forms the && short-circuits, so getBoolean is only read when the key exists.
        boolean officeMode = UiHelpers.bundleHasKey(bundle, "bundle", SimpleShptReceiverFragmentArgs.class,
                "officeMode") && bundle.getBoolean("officeMode");
        boolean citypaqMode = bundle.containsKey("citypaqMode") && bundle.getBoolean("citypaqMode");
        boolean editMode = bundle.containsKey("editMode") && bundle.getBoolean("editMode");
        // A key that is present but mapped to null still yields null, so address and id can be
        // null whether or not their keys exist.
        String address = bundle.containsKey("address") ? bundle.getString("address") : null;
        String id = bundle.containsKey("id") ? bundle.getString("id") : null;
        // edit and editMode are separate keys and fields; a bundle that holds only one of them
        // leaves the other false.
        boolean edit1 = bundle.containsKey("edit") && bundle.getBoolean("edit");
        return new SimpleShptReceiverFragmentArgs(officeMode, citypaqMode, editMode, address, id, edit1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SimpleShptReceiverFragmentArgs)) return false;
        SimpleShptReceiverFragmentArgs that = (SimpleShptReceiverFragmentArgs) other;
        // Intrinsics.areEqual treats two null strings as equal, so args read from an empty bundle
        // equal the default instance.
        return officeMode == that.officeMode &&
                citypaqMode == that.citypaqMode &&
                editMode == that.editMode &&
                Intrinsics.areEqual(address, that.address) &&
                Intrinsics.areEqual(id, that.id) &&
                edit == that.edit;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with a multiplier of 31, counting booleans as 1
        // or 0 and null strings as 0. For example, officeMode true with every other field at its
        // default gives 31^5 = 28629151.
        int result = officeMode ? 1 : 0;
        result = 31 * result + (citypaqMode ? 1 : 0);
        result = 31 * result + (editMode ? 1 : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (edit ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The builder is filled up to ", edit=", and then the edit value and the closing
        // parenthesis are passed separately to UiHelpers.appendAndBuild.
        return UiHelpers.appendAndBuild(UiHelpers.newBuilderWith("SimpleShptReceiverFragmentArgs(officeMode=")
                .append(officeMode)
                .append(", citypaqMode=")
                .append(citypaqMode)
                .append(", editMode=")
                .append(editMode)
                .append(", address=")
                .append(address)
                .append(", id=")
                .append(id)
                .append(", edit="), edit, ")");
    }
}
