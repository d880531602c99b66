/*
 * Pairs a toolbar with a nested AddCardBinding under one root, and is built only through its
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.mellania.widget.presentation.customviews.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * The card's views are reached through this binding, for example card.knowMore.
     */
    public final AddCardBinding card;

    public final Toolbar toolbar;

    public ToolbarCardBinding(ConstraintLayout rootView, AddCardBinding card, Toolbar toolbar) {
        this.rootView = rootView;
        this.card = card;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
