/*
 * Holds typed references to a layout's root ConstraintLayout, its two buttons and an info
 * ImageView, so callers can reach them without id lookups. getRoot returns the root, which is the
 * view to attach to a window or parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton changeButton;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ImageView ivInfo;

    /**
     * Of the ten views passed in, only the root, changeButton, button and ivInfo are kept. The
     * nested layouts, text views, AppCompatImageView and ScrollView are accepted and then dropped.
     */
    public ActionButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton changeButton, @NonNull AppCompatButton button,
            @NonNull ConstraintLayout constraintLayout1, @NonNull AppCompatTextView textView1,
            @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView imageView,
            @NonNull ImageView ivInfo, @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView textView2) {
        this.rootView = rootView;
        this.changeButton = changeButton;
        this.button = button;
        this.ivInfo = ivInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
