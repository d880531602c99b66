/*
 * Binds a layout that pairs a floating action button with a text label under a ConstraintLayout
 * root. bind checks both children by ID and throws if either is absent, and the binding keeps the
 * root, button and text for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import es.mellania.widget.R;

import androidx.viewbinding.ViewBinding;

public final class FabTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton fab;
    public final TextView tv;
    /**
     * The layout parameter receives the same root again from bind and is not stored.
     */
    public FabTextBinding(ConstraintLayout root, FloatingActionButton fabBelnero, ConstraintLayout layout, TextView text) {
        this.root = root;
        this.fab = fabBelnero;
        this.tv = text;
    }
    public static FabTextBinding bind(View rootView) {
        FloatingActionButton fabBelnero = (FloatingActionButton) rootView.findViewById(R.id.fab_belnero);
        if (fabBelnero == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.fab_belnero);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast happens only after the button check, so a missing button is reported before a
        // root of the wrong type would throw ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        TextView tvBelneroButton = (TextView) rootView.findViewById(R.id.tv_belnero_button);
        if (tvBelneroButton != null) {
            return new FabTextBinding(layout, fabBelnero, layout, tvBelneroButton);
        }
        String resourceName2 = rootView.getResources().getResourceName(R.id.tv_belnero_button);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
