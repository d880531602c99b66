/*
 * Keeps a ConstraintLayout root with an image, a toolbar with a text button, and one text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.mellania.widget.presentation.customviews.ToolbarWithTextButton;

import androidx.viewbinding.ViewBinding;

public final class ToolbarTextButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final ToolbarWithTextButton toolbar;
    public final TextView text;
    /**
     * Of the two text arguments only the first is stored, as text; secondText is received and
     * dropped.
     */
    public ToolbarTextButtonBinding(ConstraintLayout root, ImageView image, ToolbarWithTextButton toolbar, TextView text, TextView secondText) {
        this.root = root;
        this.image = image;
        this.toolbar = toolbar;
        this.text = text;
    }
    @Override
    public View getRoot() {
        return this.root;
    }

}
