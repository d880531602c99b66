/*
 * Exposes the root and a title TextView of a layout that also holds the clTitle container and an
 * icon. The constructor accepts those two but does not keep them, so title is the only child view
 * this binding gives access to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    public TitleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull ImageView ivIcon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
