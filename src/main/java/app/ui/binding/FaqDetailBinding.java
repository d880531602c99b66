/*
 * Holds the root, the FAQ detail view and the toolbar of a FAQ detail screen, all set once by the
 * constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.mellania.widget.faqs.presentation.detail.FaqDetailView;
import es.mellania.widget.presentation.customviews.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class FaqDetailBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Public and final, so callers read the detail view directly from the field.
     */
    public final FaqDetailView faqDetail;

    public final Toolbar toolbar;

    public FaqDetailBinding(ConstraintLayout rootView, FaqDetailView faqDetail,
                            Toolbar toolbar) {
        this.rootView = rootView;
        this.faqDetail = faqDetail;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
