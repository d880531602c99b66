/*
 * Lets a layout of three icon-description views placed between two guidelines be handled as a
 * ViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import es.mellania.widget.presentation.customviews.IconDescription;

import androidx.viewbinding.ViewBinding;

/**
 * Only the ConstraintLayout root is kept as a field, and getRoot() returns it.
 */
public final class IconDescriptionBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * All five child arguments are dropped after construction, so callers must find the guidelines
     * or icon views by other means.
     */
    public IconDescriptionBinding(ConstraintLayout root, Guideline startGuideline, Guideline endGuideline, IconDescription firstIcon, IconDescription secondIcon, IconDescription thirdIcon) {
        this.root = root;
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
