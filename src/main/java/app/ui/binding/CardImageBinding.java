/*
 * Holds a screen's root, an image and a nested AddCardBinding, and is built only through its
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * The card's buttons are reached through this nested binding, for example card.addCard.
     */
    public final AddCardBinding card;

    public final ImageView image;

    public CardImageBinding(ConstraintLayout rootView, AddCardBinding card,
                            ConstraintLayout root, ConstraintLayout rootView1,
                            ImageView image) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
