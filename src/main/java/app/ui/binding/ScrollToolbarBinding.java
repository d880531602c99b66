/*
 * Holds a ConstraintLayout root with a button and a toolbar, for a layout that also contains a
 * scroll view, an image and a text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.presentation.customviews.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class ScrollToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final Toolbar toolbar;
    /**
     * The image, scroll view and text arguments are not kept, so only the button and toolbar are
     * reachable besides the root.
     */
    public ScrollToolbarBinding(ConstraintLayout root, MaterialButton button, ImageView image, ScrollView scrollView, Toolbar toolbar, TextView text) {
        this.root = root;
        this.button = button;
        this.toolbar = toolbar;
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
