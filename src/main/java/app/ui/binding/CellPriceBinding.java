/*
 * Stores a delivery option row's views, passed in already found, and returns the ConstraintLayout
 * as the ViewBinding root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of cell_price: a delivery option's title, price and description.
 */
public final class CellPriceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Only rootView is annotated non-null; the three text views carry no such guarantee.
     */
    public final TextView tvDescription;
    public final TextView tvPrice;
    public final TextView tvTitle;

    public CellPriceBinding(@NonNull ConstraintLayout rootView, TextView tvDescription, TextView tvPrice, TextView tvTitle) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
