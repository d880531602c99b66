/*
 * Carries one navigation argument, destination, for a fragment. fromBundle reads it from a Bundle
 * and falls back to an empty string when the helper reports the key absent. equals, hashCode and
 * toString are all derived from that single field.
 */
package branolor;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.ui.helpers.UiHelpers;

import java.util.Objects;

public final class BranoLorFragmentArgs implements NavArgs {
    public final String destination;

    /**
     * The no-argument form gives the same default as an absent key: an empty destination.
     */
    public BranoLorFragmentArgs() {
        this.destination = "";
    }

    public static final BranoLorFragmentArgs fromBundle(Bundle bundle) {
        String string;
        if (UiHelpers.bundleHasKey(bundle, "bundle", BranoLorFragmentArgs.class, "destination")) {
            string = bundle.getString("destination");
            // A key that is present but mapped to null is rejected, not replaced by the empty
            // default.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.");
            }
        } else {
            string = "";
        }
        return new BranoLorFragmentArgs(string);
    }

    public BranoLorFragmentArgs(String str) {
        this.destination = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BranoLorFragmentArgs) || !Objects.equals(this.destination, ((BranoLorFragmentArgs) obj).destination)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null-safe to match equals, which compares through Objects.equals; a null destination
        // hashes to 0.
        String str = this.destination;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return UiHelpers.appendTwoStrings(UiHelpers.newBuilderWith("BranoLorFragmentArgs(destination="), this.destination, ")");
    }
}
