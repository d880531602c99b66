/*
 * Holds an image, a text and a secondary image under a root ConstraintLayout, all set by the
 * constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView image;

    public final AppCompatImageView secondaryImage;

    public final AppCompatTextView text;

    /**
     * Parameter order differs from field order: the third argument is the text and the fourth
     * becomes secondaryImage, while the fifth is not stored.
     */
    public ImageTextBinding(ConstraintLayout rootView, AppCompatImageView image,
                            AppCompatTextView text, AppCompatImageView secondaryImage,
                            AppCompatImageView secondaryImage2) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
        this.secondaryImage = secondaryImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
