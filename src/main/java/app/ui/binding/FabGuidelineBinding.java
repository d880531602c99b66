/*
 * Binding for a layout with three floating action buttons, two guidelines and three labels. The
 * constructor takes all of them but keeps only the root ConstraintLayout, so callers reach the
 * buttons and labels by other means. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class FabGuidelineBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public FabGuidelineBinding(ConstraintLayout rootView,
                               FloatingActionButton fabDoubt,
                               FloatingActionButton fabMail,
                               FloatingActionButton fabPack,
                               Guideline guideline,
                               Guideline guideline2,
                               TextView labelDoubt,
                               TextView labelMail,
                               TextView labelPack) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        // Returns the same layout that was passed in as rootView.
        return rootView;
    }

}
