/*
 * Treats a touch on an EditText's right-hand padding strip, where an end compound drawable sits,
 * as a tap on that drawable and reports it through a callback.
 */
package app.appointment.date;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Reports a tap released on the right-hand padding area of an EditText.
public final class DrawableEndTouchListener implements View.OnTouchListener {
    public final EditText editText;
    public final Function1 onDrawableClick;

    public DrawableEndTouchListener(EditText editText, Function1 onDrawableClick) {
        this.editText = editText;
        this.onDrawableClick = onDrawableClick;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (view instanceof EditText) {
            Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
            // getTotalPaddingRight includes the drawable width, so the strip starts at width minus
            // that. Action 1 is ACTION_UP, so the callback runs once on release, yet every event
            // in the strip returns true so the EditText does not handle it; touches elsewhere
            // return false.
            if (motionEvent.getX() >= ((float) (((EditText) view).getWidth() - ((EditText) view).getTotalPaddingRight()))) {
                if (motionEvent.getAction() == 1) {
                    this.onDrawableClick.invoke(this.editText);
                }
                return true;
            }
        }
        return false;
    }
}
