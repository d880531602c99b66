/*
 * Stores just the root ConstraintLayout and discards the LottieAnimationView and the two TextViews
 * it is constructed with. Its children must therefore be found by id starting from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public LottieRootBinding(@NonNull ConstraintLayout root,
            @NonNull LottieAnimationView animationView, @NonNull TextView textView1,
            @NonNull TextView textView2) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
