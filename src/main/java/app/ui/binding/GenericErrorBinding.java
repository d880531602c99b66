/*
 * Binding for the generic error layout, which has a button, a Lottie animation view, and title and
 * description texts. bind looks up each required child under the root and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the binding and passes the
 * root itself as content. The object exposes the root, the button and content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import es.mellania.widget.R;

import androidx.viewbinding.ViewBinding;

public final class GenericErrorBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton buttonErrorGeneric;

    public final ConstraintLayout content;

    /**
     * The root argument becomes content, so when the binding is built through bind, rootView and
     * content point to the same ConstraintLayout.
     */
    public GenericErrorBinding(ConstraintLayout rootView, MaterialButton buttonErrorGeneric,
                               ConstraintLayout root, LottieAnimationView ivErrorGeneric,
                               TextView tvDescriptionErrorGeneric, TextView tvTitleErrorGeneric) {
        this.rootView = rootView;
        this.buttonErrorGeneric = buttonErrorGeneric;
        this.content = root;
    }

    public static GenericErrorBinding bind(View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        missingId: {
            id = R.id.button_error_generic;
            MaterialButton buttonErrorGeneric = rootView.findViewById(id);
            if (buttonErrorGeneric != null) {
                // The root doubles as content, so no id is looked up for it and it can never be
                // reported as the missing view.
                ConstraintLayout content = (ConstraintLayout) rootView;

                id = R.id.iv_error_generic;
                LottieAnimationView ivErrorGeneric = rootView.findViewById(id);
                if (ivErrorGeneric != null) {
                    id = R.id.tv_description_error_generic;
                    TextView tvDescriptionErrorGeneric = rootView.findViewById(id);
                    if (tvDescriptionErrorGeneric != null) {
                        id = R.id.tv_title_error_generic;
                        TextView tvTitleErrorGeneric = rootView.findViewById(id);
                        if (tvTitleErrorGeneric != null) {
                            // If the root is not a ConstraintLayout, this cast throws
                            // ClassCastException, even though all four lookups passed.
                            return new GenericErrorBinding((ConstraintLayout) rootView, buttonErrorGeneric, content,
                                    ivErrorGeneric, tvDescriptionErrorGeneric, tvTitleErrorGeneric);
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one whose lookup returned null. For
        // example, a layout without iv_error_generic reports that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }


}
