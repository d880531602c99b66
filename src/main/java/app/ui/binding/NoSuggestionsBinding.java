/*
 * Binds an already inflated layout whose root is itself the clNoSuggestions container, and exposes
 * its animation view and two text views. bind casts the root, then looks up four ids in order
 * inside a labeled block, breaking out on the first miss so the exception can name the absent
 * view. The binding is built only when every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import es.mellania.widget.R;

public final class NoSuggestionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNoSuggestions;

    @NonNull
    public final LottieAnimationView ivState;

    @NonNull
    public final TextView tvDescripcion;

    @NonNull
    public final TextView tvTitulo;

    public NoSuggestionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNoSuggestions,
            @NonNull Guideline glVerticalNoSuggestions, @NonNull LottieAnimationView ivState,
            @NonNull TextView tvDescripcion, @NonNull TextView tvTitulo) {
        this.rootView = rootView;
        this.clNoSuggestions = clNoSuggestions;
        this.ivState = ivState;
        this.tvDescripcion = tvDescripcion;
        this.tvTitulo = tvTitulo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NoSuggestionsBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup. A root that is not a ConstraintLayout therefore
        // throws ClassCastException instead of the missing-id error.
        ConstraintLayout clNoSuggestions = (ConstraintLayout) rootView;

        // This is set before each lookup so that, after a break, it still holds the id that
        // returned null.
        int id;
        missingId: {
            id = R.id.gl_vertical_noSuggestions;
            Guideline glVerticalNoSuggestions = rootView.findViewById(id);
            if (glVerticalNoSuggestions == null) {
                break missingId;
            }

            id = R.id.ivState_noSuggestions;
            LottieAnimationView ivState = rootView.findViewById(id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.tvDescripcion_noSuggestions;
            TextView tvDescripcion = rootView.findViewById(id);
            if (tvDescripcion == null) {
                break missingId;
            }

            id = R.id.tvTitulo_noSuggestions;
            TextView tvTitulo = rootView.findViewById(id);
            if (tvTitulo == null) {
                break missingId;
            }

            // The same root is passed twice, so rootView and clNoSuggestions are one object. The
            // Guideline must exist for the binding to be built but is not kept.
            return new NoSuggestionsBinding(clNoSuggestions, clNoSuggestions,
                    glVerticalNoSuggestions, ivState, tvDescripcion, tvTitulo);
        }
        // Reached only through a break, with id still set to the failed lookup. For example, a
        // missing title view gives a message naming tvTitulo_noSuggestions.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
