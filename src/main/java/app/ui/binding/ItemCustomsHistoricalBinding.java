/*
 * Holds the views of one customs history row that the caller has already found. Unlike the
 * inflating bindings, its public constructor does no lookup and only stores what it is given.
 * getRoot returns the row's container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row of the customs history: the shipment's code or alias, with its edit and clear
 * buttons.
 */
public final class ItemCustomsHistoricalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView clear;

    @NonNull
    public final AppCompatTextView code;

    @NonNull
    public final AppCompatImageView edit;

    @NonNull
    public final AppCompatImageView icon;

    public ItemCustomsHistoricalBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView clear,
            @NonNull AppCompatTextView code, @NonNull AppCompatImageView edit, @NonNull AppCompatImageView icon) {
        this.root = root;
        this.clear = clear;
        this.code = code;
        this.edit = edit;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
