package app.appointment.date;

import android.text.Editable;
import android.text.TextWatcher;

public final class CallbackTextWatcher implements TextWatcher {
    public final c0.t.a.a_2 anyAction;
    public final c0.t.a.a_2 nonEmptyAction;

    public CallbackTextWatcher(c0.t.a.a_2 nonEmptyAction, c0.t.a.a_2 anyAction) {
        this.nonEmptyAction = nonEmptyAction;
        this.anyAction = anyAction;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        c0.t.a.a_2 action;
        boolean z = true;
        // nonEmptyAction is optional and runs only for non-empty text. anyAction runs after it on
        // every change and is called without a null check.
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
