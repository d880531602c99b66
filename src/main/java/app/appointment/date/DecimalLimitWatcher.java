/*
 * Limits a number being typed in a text field to a count of digits after its first dot or comma,
 * then hands the resulting text to a callback on every edit.
 */
package app.appointment.date;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Removes the last character while the text has more decimals than allowed.
public final class DecimalLimitWatcher implements TextWatcher {
    public final Function1<String, Unit> afterAction;
    public final int maxDecimals;

    public DecimalLimitWatcher(int maxDecimals, Function1 afterAction, int defaults) {
        Intrinsics.checkNotNullParameter(afterAction, "afterAction");
        // When bit 1 of defaults is set, the passed maxDecimals is ignored and 2 is used.
        if ((defaults & 1) != 0) {
            maxDecimals = 2;
        }
        this.maxDecimals = maxDecimals;
        this.afterAction = afterAction;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            String text = editable.toString();
            int length = text.length();
            int separatorIndex = -1;
            for (int i = 0; i < length; i++) {
                char charAt = text.charAt(i);
                if (charAt == '.' || charAt == ',') {
                    separatorIndex = i;
                    break;
                }
            }
            // A separator at index 0, or none at all (-1), skips trimming. For "1.234" with limit
            // 2: separator at 1, decimals 3, so substring(0, 4) gives "1.23"; each pass cuts only
            // one character.
            if (separatorIndex > 0) {
                int decimals = (text.length() - separatorIndex) - 1;
                int limit = this.maxDecimals;
                if (decimals > limit) {
                    int fullLength = editable.length();
                    String substring = text.substring(0, separatorIndex + decimals);
                    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    // Replacing through the Editable notifies its watchers, this one included, so
                    // a longer overflow is cut one character per nested pass and afterAction runs
                    // once per pass.
                    editable.replace(0, fullLength, substring);
                }
            }
        }
        Function1<String, Unit> action = this.afterAction;
        // String.valueOf turns a null editable into the text "null".
        String valueOf = String.valueOf(editable);
        action.invoke(valueOf);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
