package app.appointment.date;

import android.view.View;

import v.j.j.u_2;

public final class InsetsListener implements v.j.j.j {
    public final c0.t.a.q action;
    public final Padding padding;

    public InsetsListener(c0.t.a.q action, Padding padding) {
        this.action = action;
        this.padding = padding;
    }

    @Override
    public final u_2 a(View view, u_2 insets) {
        c0.t.a.q action = this.action;
        c0.t.b.n.d(view, "v");
        c0.t.b.n.d(insets, "insets");
        action.invoke(view, insets, this.padding);
        return insets;
    }
}
