/*
 * Caps a dialog's scrollable area at half the screen height once its description text grows taller
 * than that. On every layout change it reads the display metrics through the dialog's activity. It
 * then compares the description view from the dialog binding against that limit before resizing
 * the scroll view.
 */
package m.a.a.b.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.modals.GenericScrollableDialog;

import app.ui.binding.DialogBinding;

public final class DescriptionHeightLimiter implements View.OnLayoutChangeListener {
    public final DialogBinding binding;
    public final GenericScrollableDialog dialog;
    public final ScrollView scrollView;

    public DescriptionHeightLimiter(ScrollView scrollView, DialogBinding dialogBinding, GenericScrollableDialog genericScrollableDialog) {
        this.scrollView = scrollView;
        this.binding = dialogBinding;
        this.dialog = genericScrollableDialog;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Filled in by getMetrics below; heightPixels then holds the default display's height in
        // pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity requireActivity = this.dialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        WindowManager windowManager = requireActivity.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "requireActivity().windowManager");
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        TextView textView = this.binding.tvDescription;
        Intrinsics.checkNotNullExpressionValue(textView, "tvDescription");
        // On a 2000-pixel display the limit is 1000: a 1200-pixel description shrinks the scroll
        // view to 1000, while a 900-pixel one leaves it unchanged.
        if (textView.getHeight() > displayMetrics.heightPixels / 2) {
            ViewGroup.LayoutParams layoutParams = this.scrollView.getLayoutParams();
            // Integer division rounds down, so a 1999-pixel display caps at 999. The params are
            // set again so the new height takes effect.
            layoutParams.height = displayMetrics.heightPixels / 2;
            this.scrollView.setLayoutParams(layoutParams);
        }
    }
}
