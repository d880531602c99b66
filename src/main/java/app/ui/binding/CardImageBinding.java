package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import v.d0.a_2;

public final class CardImageBinding implements a_2 {

    public final ConstraintLayout rootView;

    public final AddCardBinding card;

    public final ImageView image;

    /**
     * Three ConstraintLayout arguments are taken; only the first is stored as rootView and
     * returned by a(), so argument order matters.
     */
    public CardImageBinding(ConstraintLayout rootView, AddCardBinding card,
                            ConstraintLayout root, ConstraintLayout rootView1,
                            ImageView image) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
    }

    @Override
    public View a() {
        return rootView;
    }
}
