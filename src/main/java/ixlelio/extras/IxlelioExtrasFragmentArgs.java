/*
 * Carries the two boolean navigation arguments of the extras screen, clearPdf and reuseMode, which
 * are both false unless they are set. fromBundle reads them from a Bundle, and equals, hashCode
 * and toString compare and print both values.
 */
package ixlelio.extras;

import android.os.Bundle;

import app.ui.helpers.UiHelpers;

import androidx.navigation.NavArgs;

public final class IxlelioExtrasFragmentArgs implements NavArgs {
    public final boolean clearPdf;
    public final boolean reuseMode;

    public IxlelioExtrasFragmentArgs() {
        this.clearPdf = false;
        this.reuseMode = false;
    }

    /**
     * A key missing from the bundle leaves its flag false. clearPdf is checked through the shared
     * helper, while reuseMode uses a plain containsKey.
     */
    public static final IxlelioExtrasFragmentArgs fromBundle(Bundle bundle) {
        boolean clearPdf;
        if (UiHelpers.bundleHasKey(bundle, "bundle", IxlelioExtrasFragmentArgs.class, "clearPdf")) {
            clearPdf = bundle.getBoolean("clearPdf");
        } else {
            clearPdf = false;
        }
        boolean reuseMode = false;
        if (bundle.containsKey("reuseMode")) {
            reuseMode = bundle.getBoolean("reuseMode");
        }
        return new IxlelioExtrasFragmentArgs(clearPdf, reuseMode);
    }

    public IxlelioExtrasFragmentArgs(boolean clearPdf, boolean reuseMode) {
        this.clearPdf = clearPdf;
        this.reuseMode = reuseMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof IxlelioExtrasFragmentArgs) && this.clearPdf == ((IxlelioExtrasFragmentArgs) obj).clearPdf && this.reuseMode == ((IxlelioExtrasFragmentArgs) obj).reuseMode;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int reuseHash = 0;
        int clearPdfHash = this.clearPdf ? 1 : 0;
        // clearPdf weighs 31 and reuseMode weighs 1, so the four combinations hash to 0, 1, 31 and
        // 32, each a different value.
        int result = clearPdfHash * 31;
        if (this.reuseMode) {
            reuseHash = 1;
        }
        return result + reuseHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = UiHelpers.newBuilderWith("IxlelioExtrasFragmentArgs(clearPdf=");
        builder.append(this.clearPdf);
        builder.append(", reuseMode=");
        return UiHelpers.appendBooleanString(builder, this.reuseMode, ")");
    }
}
