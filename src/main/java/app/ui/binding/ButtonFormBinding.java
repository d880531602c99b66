/*
 * Wraps a form layout with a ConstraintLayout root and exposes only the root and its button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.presentation.customviews.TitleForm;
import es.mellania.widget.presentation.customviews.ToolbarWithTextButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    /**
     * The caller supplies every view already found. Of the eight arguments only root and button
     * are kept, so the header, toolbar, texts and title form cannot be reached through this
     * object.
     */
    public ButtonFormBinding(ConstraintLayout root, View header, MaterialButton button, ToolbarWithTextButton toolbar, TextView firstText, TextView secondText, TextView thirdText, TitleForm titleForm) {
        this.root = root;
        this.button = button;
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
