/*
 * Adapts the three TextWatcher hooks to optional callbacks; any that is null is skipped, so
 * callers pass only the hooks they need.
 */
package app.appointment.date;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class TextWatcherCallbacks implements TextWatcher {
    public final Function1 afterAction;
    public final Function4 beforeAction;
    public final Function4 onChangedAction;

    public TextWatcherCallbacks(Function1 afterAction, Function4 beforeAction, Function4 onChangedAction) {
        this.afterAction = afterAction;
        this.beforeAction = beforeAction;
        this.onChangedAction = onChangedAction;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Receives the live Editable, not a copy of its text.
        Function1 action = this.afterAction;
        if (action != null) {
            action.invoke(editable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Function4 action = this.beforeAction;
        if (action != null) {
            // The int arguments are boxed to Integer in the order the platform passes them: start,
            // count, after.
            action.invoke(s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Function4 action = this.onChangedAction;
        if (action != null) {
            // Here the order is start, before, count, which differs from beforeTextChanged, so a
            // lambda shared between the two hooks reads its arguments differently.
            action.invoke(s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count));
        }
    }
}
