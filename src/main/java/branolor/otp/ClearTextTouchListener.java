/*
 * Touch listener that empties a text field when a finger is lifted over the field's right-hand
 * compound drawable. Touches elsewhere and every action other than a release return false, so the
 * field handles them normally.
 */
package branolor.otp;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class ClearTextTouchListener implements View.OnTouchListener {
    public final TextInputEditText editText;

    public ClearTextTouchListener(TextInputEditText textInputEditText) {
        this.editText = textInputEditText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_UP) {
            // Example: field width 400 px and drawable 48 px wide; a release at x = 360 clears the
            // text, while one at x = 300 does not.
            float x = motionEvent.getX();
            int right = this.editText.getWidth();
            // The right-hand compound drawable acts as a clear button.
            Drawable drawable = this.editText.getCompoundDrawables()[2];
            if (x >= right - drawable.getBounds().width()) {
                this.editText.setText("");
                // Returning true consumes the release, so the field does not also treat it as an
                // ordinary tap.
                return true;
            }
        }
        return false;
    }
}
