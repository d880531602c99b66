/*
 * Wraps a two-field form under a ConstraintLayout root and keeps only the root and its title view.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.mellania.widget.presentation.customviews.TitleForm;

import androidx.viewbinding.ViewBinding;

public final class TitleFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TitleForm title;
    /**
     * Both inputs, their layouts, the guidelines and the container are dropped, so code that reads
     * the entered values cannot reach them through this object.
     */
    public TitleFormBinding(ConstraintLayout root, ConstraintLayout container, TextInputEditText firstInput, TextInputEditText secondInput, Guideline startGuideline, Guideline endGuideline, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TitleForm title) {
        this.root = root;
        this.title = title;
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
