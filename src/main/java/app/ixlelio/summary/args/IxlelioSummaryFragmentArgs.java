/*
 * Navigation arguments for the summary screen, carrying one flag, editMode. The flag defaults to
 * true both when built without arguments and when read from a bundle that lacks the key.
 */
package app.ixlelio.summary.args;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class IxlelioSummaryFragmentArgs implements NavArgs {
    public final boolean editMode;

    public IxlelioSummaryFragmentArgs() {
        this.editMode = true;
    }

    public IxlelioSummaryFragmentArgs(boolean editMode) {
        this.editMode = editMode;
    }

    public static final IxlelioSummaryFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(IxlelioSummaryFragmentArgs.class.getClassLoader());
        // Edit mode is on unless the bundle says otherwise
        boolean editMode = bundle.containsKey("editMode") ? bundle.getBoolean("editMode") : true;
        // An empty bundle yields editMode true, and a bundle holding editMode=false yields false.
        return new IxlelioSummaryFragmentArgs(editMode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxlelioSummaryFragmentArgs)) {
            return false;
        }
        return this.editMode == ((IxlelioSummaryFragmentArgs) obj).editMode;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, which matches equals comparing only editMode.
        boolean editMode = this.editMode;
        if (editMode) {
            return 1;
        }
        return editMode ? 1 : 0;
    }

    @Override
    public String toString() {
        return "IxlelioSummaryFragmentArgs(editMode=" + this.editMode + ")";
    }
}
