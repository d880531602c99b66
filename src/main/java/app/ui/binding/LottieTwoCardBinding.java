/*
 * Exposes the root and the inner clContentDiaVacio ConstraintLayout of a layout that also holds an
 * animation and two text views. The constructor takes all five views but keeps only the two
 * layouts, so the animation and texts must be reached by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieTwoCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContentDiaVacio;

    public LottieTwoCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContentDiaVacio,
            @NonNull LottieAnimationView ivIlustracionDetalleSinEnvios,
            @NonNull TextView tvInfoAdicionalDiaVacio,
            @NonNull TextView tvSubtituloDiaVacio) {
        this.rootView = rootView;
        this.clContentDiaVacio = clContentDiaVacio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
