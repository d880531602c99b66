/*
 * Reformats the stored edit text with ViewVisibilityUtils.formatDecimal, arguments 2 and 0, when
 * an editor action with id 6 arrives. This is the same call that FocusLostListener makes on focus
 * loss.
 */
package app.ui.zalvivia.extras;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.visibility.ViewVisibilityUtils;

public final class ImeDoneListener implements TextView.OnEditorActionListener {

    public final AppCompatEditText editText;

    public ImeDoneListener(AppCompatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == 6) {
            AppCompatEditText editText = this.editText;
            ViewVisibilityUtils.formatDecimal(editText, 2, 0);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
