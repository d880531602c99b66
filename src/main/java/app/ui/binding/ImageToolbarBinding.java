/*
 * Holds a root, an image and a toolbar, all set by the constructor. getRoot returns the rootView
 * argument, not rootView1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.mellania.widget.presentation.customviews.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class ImageToolbarBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView image;

    public final Toolbar toolbar;

    public ImageToolbarBinding(ConstraintLayout rootView, ImageView image,
                               ConstraintLayout rootView1, Toolbar toolbar) {
        this.rootView = rootView;
        this.image = image;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
