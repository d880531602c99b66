/*
 * Holds only the root ConstraintLayout of a layout with an animation and two text views. The
 * constructor takes those three children but keeps none of them, so getRoot is the only way into
 * the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LottieHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull TextView textView1,
            @NonNull TextView textView2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
