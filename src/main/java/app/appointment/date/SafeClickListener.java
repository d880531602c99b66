package app.appointment.date;

import android.os.SystemClock;
import android.view.View;

// Ignores clicks that follow the previous accepted click within the interval.
public final class SafeClickListener implements View.OnClickListener {
    public int intervalMs;
    public long lastClickTime;
    public final c0.t.a.l<View, c0.n> onSafeClick;

    public SafeClickListener(int intervalMs, c0.t.a.l onSafeClick, int defaults) {
        c0.t.b.n.e(onSafeClick, "onSafeClick");
        // When bit 0 of defaults is set, the passed intervalMs is ignored and one second is used.
        if ((defaults & 1) != 0) {
            intervalMs = 1000;
        }
        this.intervalMs = intervalMs;
        this.onSafeClick = onSafeClick;
    }

    @Override
    public void onClick(View view) {
        c0.t.b.n.e(view, "v");
        // elapsedRealtime is unaffected by wall-clock changes. lastClickTime starts at 0, so the
        // first click passes once uptime exceeds the interval.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= ((long) this.intervalMs)) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.onSafeClick.invoke(view);
        }
    }
}
