package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import es.mellania.widget.presentation.customviews.IconDescription;

import v.d0.a_2;

/**
 * Only the ConstraintLayout root is kept as a field, and a() returns it.
 */
public final class IconDescriptionBinding implements a_2 {
    public final ConstraintLayout root;
    public IconDescriptionBinding(ConstraintLayout root, Guideline startGuideline, Guideline endGuideline, IconDescription firstIcon, IconDescription secondIcon, IconDescription thirdIcon) {
        this.root = root;
    }
    @Override
    public View a() {
        return this.root;
    }
}
