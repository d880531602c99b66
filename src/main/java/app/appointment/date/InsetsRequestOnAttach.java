package app.appointment.date;

import android.view.View;

public final class InsetsRequestOnAttach implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        c0.t.b.n.e(view, "v");
        // Removing itself first makes the insets request happen only once, on the first attach.
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        c0.t.b.n.e(view, "v");
    }
}
