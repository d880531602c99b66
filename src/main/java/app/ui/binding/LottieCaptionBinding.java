/*
 * Keeps the root and two caption TextViews of a layout that also shows a LottieAnimationView, so
 * callers can set both texts directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCaptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvInfoAdicionalCardNoInfo;

    @NonNull
    public final TextView tvSubtituloCardNoInfo;

    /**
     * The LottieAnimationView argument is required but dropped. The two TextViews share a type, so
     * their order alone decides which field receives which view.
     */
    public LottieCaptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView ivIlustracionDetalleSinEnvios,
            @NonNull TextView tvInfoAdicionalCardNoInfo,
            @NonNull TextView tvSubtituloCardNoInfo) {
        this.rootView = rootView;
        this.tvInfoAdicionalCardNoInfo = tvInfoAdicionalCardNoInfo;
        this.tvSubtituloCardNoInfo = tvSubtituloCardNoInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
