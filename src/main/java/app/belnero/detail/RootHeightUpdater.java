/*
 * Raises the detail binding's clRootData to at least the placeholder view's current height when
 * run, using only the two references passed in.
 */
package app.belnero.detail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.BelneroDetailBinding;

public final class RootHeightUpdater implements Runnable {
    public final View placeholder;
    public final BelneroDetailBinding binding;

    public RootHeightUpdater(View placeholder, BelneroDetailBinding belneroDetailBinding) {
        this.placeholder = placeholder;
        this.binding = belneroDetailBinding;
    }

    @Override
    public final void run() {
        View view = this.placeholder;
        ConstraintLayout clRootData = this.binding.clRootData;
        Intrinsics.checkNotNullExpressionValue(clRootData, "clRootData");
        // getHeight is 0 until the placeholder has been laid out, so running earlier sets a
        // minimum height of 0.
        clRootData.setMinHeight(view.getHeight());
    }
}
