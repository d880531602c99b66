/*
 * Binding for a layout with an inner content container, a guideline, an image and a title. Only
 * the root ConstraintLayout is stored, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class GuidelineImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public GuidelineImageBinding(ConstraintLayout rootView,
                                 ConstraintLayout guidelineContent,
                                 Guideline guideline,
                                 ImageView image,
                                 TextView title) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
