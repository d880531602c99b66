/*
 * Reformats the stored edit text through ViewVisibilityUtils.formatDecimal with arguments 2 and 0
 * each time focus is lost; gaining focus does nothing. The stored field is formatted, not the view
 * passed in.
 */
package app.ui.zalvivia.extras;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.visibility.ViewVisibilityUtils;

public final class FocusLostListener implements View.OnFocusChangeListener {

    public final AppCompatEditText editText;

    public FocusLostListener(AppCompatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            AppCompatEditText editText = this.editText;
            ViewVisibilityUtils.formatDecimal(editText, 2, 0);
        }
    }
}
