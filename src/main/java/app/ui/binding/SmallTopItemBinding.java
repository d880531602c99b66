/*
 * Stores the already-found views of one item row: its container, picture, title and description.
 * getRoot returns the container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row of "how customs works": its picture, title and description.
 */
public final class SmallTopItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Views are positional in alphabetical order of name. Description and title share a type, so
     * swapping them still compiles.
     */
    public SmallTopItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView description,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
        this.root = root;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
