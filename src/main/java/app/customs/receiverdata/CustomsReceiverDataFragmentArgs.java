/*
 * Carries a single isInFlow flag as navigation arguments; it is false by default and when the
 * bundle lacks the key, and equality and hashing depend on that flag alone.
 */
package app.customs.receiverdata;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.ui.helpers.UiHelpers;

public final class CustomsReceiverDataFragmentArgs implements NavArgs {
    public final boolean isInFlow;

    public CustomsReceiverDataFragmentArgs() {
        this(false);
    }

    public static final CustomsReceiverDataFragmentArgs fromBundle(Bundle bundle) {
        // A missing key reads as false, matching the no-argument constructor.
        return new CustomsReceiverDataFragmentArgs(UiHelpers.bundleHasKey(bundle, "bundle", CustomsReceiverDataFragmentArgs.class, "isInFlow") ? bundle.getBoolean("isInFlow") : false);
    }

    public CustomsReceiverDataFragmentArgs(boolean isInFlow) {
        this.isInFlow = isInFlow;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two instances are equal exactly when their flags match.
            return (obj instanceof CustomsReceiverDataFragmentArgs) && this.isInFlow == ((CustomsReceiverDataFragmentArgs) obj).isInFlow;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        boolean inFlow = this.isInFlow;
        // The hash is 1 for true and 0 for false, so equal arguments hash alike.
        if (inFlow) {
            return 1;
        }
        return inFlow ? 1 : 0;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = UiHelpers.newBuilder("CustomsReceiverDataFragmentArgs(isInFlow=");
        return UiHelpers.appendBooleanString(builder, this.isInFlow, ")");
    }
}
