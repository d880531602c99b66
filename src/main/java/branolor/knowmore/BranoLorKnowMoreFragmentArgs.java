/*
 * Carries a single boolean navigation argument, comesFromHome, which fromBundle reads from a
 * Bundle. When the helper reports the key missing, the value is false, the same as with the
 * no-argument constructor. Equality, hash and text form use only that flag.
 */
package branolor.knowmore;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.ui.helpers.UiHelpers;

public final class BranoLorKnowMoreFragmentArgs implements NavArgs {
    public final boolean comesFromHome;

    public BranoLorKnowMoreFragmentArgs() {
        this.comesFromHome = false;
    }

    public static final BranoLorKnowMoreFragmentArgs fromBundle(Bundle bundle) {
        return new BranoLorKnowMoreFragmentArgs(UiHelpers.bundleHasKey(bundle, "bundle", BranoLorKnowMoreFragmentArgs.class, "comesFromHome") ? bundle.getBoolean("comesFromHome") : false);
    }

    public BranoLorKnowMoreFragmentArgs(boolean z) {
        this.comesFromHome = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BranoLorKnowMoreFragmentArgs) || this.comesFromHome != ((BranoLorKnowMoreFragmentArgs) obj).comesFromHome) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes true to 1 and false to 0, so equal instances always share a hash.
        boolean z = this.comesFromHome;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return UiHelpers.appendBooleanString(UiHelpers.newBuilderWith("BranoLorKnowMoreFragmentArgs(comesFromHome="), this.comesFromHome, ")");
    }
}
