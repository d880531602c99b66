/*
 * Runs callbacks once an edit finishes: an optional action only when text remains, then a second
 * action after every edit.
 */
package app.appointment.date;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function0;

public final class CallbackTextWatcher implements TextWatcher {
    public final Function0 anyAction;
    public final Function0 nonEmptyAction;

    public CallbackTextWatcher(Function0 nonEmptyAction, Function0 anyAction) {
        this.nonEmptyAction = nonEmptyAction;
        this.anyAction = anyAction;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Function0 action;
        // z is true only for non-null text of length one or more; a null nonEmptyAction is
        // skipped, while anyAction runs even when the field was just cleared.
        boolean z = true;
        if (editable == null || editable.length() <= 0) {
            z = false;
        }
        if (z && (action = this.nonEmptyAction) != null) {
            action.invoke();
        }
        this.anyAction.invoke();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
