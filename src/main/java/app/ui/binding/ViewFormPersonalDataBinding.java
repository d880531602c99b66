/*
 * Holds the personal data form's views, passed in by the caller. Each of the three name fields
 * comes as an editable text plus its wrapping TextInputLayout, under the form's title. The
 * constructor takes eleven views and keeps eight. getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.mellania.widget.presentation.customviews.TitleForm;

/**
 * Binding of the personal data form (view_form_personal_data): name and both surnames, each in its
 * text field and its layout, under the form's title.
 */
public final class ViewFormPersonalDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The etData fields hold the entered text. Each matching tilData layout wraps one and draws
     * its hint and error display.
     */
    @NonNull
    public final TextInputEditText etDataName;
    @NonNull
    public final TextInputEditText etDataSurname1;
    @NonNull
    public final TextInputEditText etDataSurname2;
    @NonNull
    public final TextInputLayout tilDataName;
    @NonNull
    public final TextInputLayout tilDataSurname1;
    @NonNull
    public final TextInputLayout tilDataSurname2;
    @NonNull
    public final TitleForm tvTitleData;

    /** The guidelines and the second root are not stored. */
    public ViewFormPersonalDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText etDataName,
            @NonNull TextInputEditText etDataSurname1, @NonNull TextInputEditText etDataSurname2,
            @NonNull Guideline glEndData, @NonNull Guideline glStartData, @NonNull ConstraintLayout root,
            @NonNull TextInputLayout tilDataName, @NonNull TextInputLayout tilDataSurname1,
            @NonNull TextInputLayout tilDataSurname2, @NonNull TitleForm tvTitleData) {
        // After rootView the parameters run in alphabetical order of name. Both the three edit
        // texts and the three layouts share a type, so two swapped arguments still compile.
        this.rootView = rootView;
        this.etDataName = etDataName;
        this.etDataSurname1 = etDataSurname1;
        this.etDataSurname2 = etDataSurname2;
        this.tilDataName = tilDataName;
        this.tilDataSurname1 = tilDataSurname1;
        this.tilDataSurname2 = tilDataSurname2;
        this.tvTitleData = tvTitleData;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
