package app.appointment.date;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Ignores clicks that follow the previous accepted click within the interval.
public final class SafeClickListener implements View.OnClickListener {
    public int intervalMs;
    public long lastClickTime;
    public final Function1<View, Unit> onSafeClick;

    public SafeClickListener(int intervalMs, Function1 onSafeClick, int defaults) {
        Intrinsics.checkNotNullParameter(onSafeClick, "onSafeClick");
        // When bit 0 of defaults is set, the passed intervalMs is ignored and one second is used.
        if ((defaults & 1) != 0) {
            intervalMs = 1000;
        }
        this.intervalMs = intervalMs;
        this.onSafeClick = onSafeClick;
    }

    /** One second between accepted clicks. */
    public SafeClickListener(Function1<? super View, Unit> onSafeClick) {
        this(0, onSafeClick, 1);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // elapsedRealtime is unaffected by wall-clock changes. lastClickTime starts at 0, so the
        // first click passes once uptime exceeds the interval.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= ((long) this.intervalMs)) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.onSafeClick.invoke(view);
        }
    }
}
