/*
 * Holds a form with a toolbar, two text inputs and a button under a ConstraintLayout root, so
 * callers can read the inputs and react to the button.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.mellania.widget.presentation.customviews.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final MaterialButton button;
    /**
     * The container and both TextInputLayout wrappers are not stored, so anything configured on
     * those wrappers needs another lookup.
     */
    public ToolbarFormBinding(ConstraintLayout root, ConstraintLayout container, TextInputEditText firstInput, TextInputEditText secondInput, MaterialButton button, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, Toolbar toolbar) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.button = button;
        this.toolbar = toolbar;
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
