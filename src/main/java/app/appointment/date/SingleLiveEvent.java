package app.appointment.date;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import v.r.a0_2;
import v.r.b0_2;

// Delivers each value that is set only once, to a single observer.
public final class SingleLiveEvent<T> extends a0_2<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(v.r.r lifecycleOwner, b0_2<? super T> observer) {
        c0.t.b.n.e(lifecycleOwner, "owner");
        c0.t.b.n.e(observer, "observer");
        if (e()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.f(lifecycleOwner, new b0_2<T>() {
            @Override
            public final void a(T t) {
                // compareAndSet clears the flag on the first delivery, so each set value reaches
                // at most one wrapped observer even when several are registered.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @Override
    public void l(T t) {
        // The flag is raised before the superclass call, so any delivery that call makes finds it
        // set.
        this.pending.set(true);
        super.l(t);
    }
}
