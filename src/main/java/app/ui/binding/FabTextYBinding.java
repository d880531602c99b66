/*
 * Binds a floating action button and its text label inside a ConstraintLayout root, using the IDs
 * ending in _y. bind requires both children and reports the first missing one by its resource name
 * in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import es.mellania.widget.R;

import androidx.viewbinding.ViewBinding;

public final class FabTextYBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton fab;
    public final TextView tv;
    /**
     * bind passes the root twice, once as root and once as layout, and only the first copy is
     * kept, along with the button and the text.
     */
    public FabTextYBinding(ConstraintLayout root, FloatingActionButton fabBelneroY, ConstraintLayout layout, TextView text) {
        this.root = root;
        this.fab = fabBelneroY;
        this.tv = text;
    }
    public static FabTextYBinding bind(View rootView) {
        FloatingActionButton fabBelneroY = (FloatingActionButton) rootView.findViewById(R.id.fab_belnero_y);
        if (fabBelneroY == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.fab_belnero_y);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Cast only after the button has been found, so a missing button is reported first; a root
        // of another type would then throw ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        TextView tvBelneroButtonY = (TextView) rootView.findViewById(R.id.tv_belnero_button_y);
        if (tvBelneroButtonY != null) {
            return new FabTextYBinding(layout, fabBelneroY, layout, tvBelneroButtonY);
        }
        String resourceName2 = rootView.getResources().getResourceName(R.id.tv_belnero_button_y);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
