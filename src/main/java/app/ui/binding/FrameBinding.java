/*
 * Inflates a card banner whose root is a FrameLayout and keeps only that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import es.mellania.widget.R;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout root;
    public FrameBinding(FrameLayout root, ImageView image) {
        this.root = root;
    }
    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds for the inflated view only when attachToParent is false; with true,
        // inflate returns the parent, which must then itself be a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.banner_card_pager, parent, attachToParent);
        return new FrameBinding(root, root.findViewById(R.id.view_card_pager));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
