package app.appointment.date;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each TextWatcher step to its own callback. Any callback may be null, and that step is
 * then skipped.
 */
public final class TextWatcherCallbacks implements TextWatcher {
    public final c0.t.a.l afterAction;
    public final c0.t.a.r beforeAction;
    public final c0.t.a.r onChangedAction;

    public TextWatcherCallbacks(c0.t.a.l afterAction, c0.t.a.r beforeAction, c0.t.a.r onChangedAction) {
        this.afterAction = afterAction;
        this.beforeAction = beforeAction;
        this.onChangedAction = onChangedAction;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        c0.t.a.l action = this.afterAction;
        if (action != null) {
            action.invoke(editable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        c0.t.a.r action = this.beforeAction;
        if (action != null) {
            // The ints are boxed to Integer for the four-argument callback. As with any
            // TextWatcher, s must not be modified during this call.
            action.invoke(s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        c0.t.a.r action = this.onChangedAction;
        if (action != null) {
            action.invoke(s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count));
        }
    }
}
