package app.appointment.date;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

// Reports a tap released on the right-hand padding area of an EditText.
public final class DrawableEndTouchListener implements View.OnTouchListener {
    public final EditText editText;
    public final c0.t.a.l onDrawableClick;

    public DrawableEndTouchListener(EditText editText, c0.t.a.l onDrawableClick) {
        this.editText = editText;
        this.onDrawableClick = onDrawableClick;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (view instanceof EditText) {
            c0.t.b.n.d(motionEvent, "event");
            // A touch whose x falls within the right-hand total padding is consumed on every
            // action, so the field ignores it. Only ACTION_UP (1) fires the callback, which
            // receives the stored editText.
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
