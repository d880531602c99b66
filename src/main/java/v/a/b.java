/*
 * Abstract base keeping a boolean and a list of a_2 entries that b() cancels.
 */
package v.a;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class b {
    public CopyOnWriteArrayList<a_2> b = new CopyOnWriteArrayList<>();
    public boolean a;

    public b(boolean state) {
        this.a = state;
    }

    public final void b() {
        // The CopyOnWriteArrayList iterator walks a snapshot, so cancel() may change b without a
        // ConcurrentModificationException.
        Iterator<a_2> it = this.b.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
    }

    public abstract void a();
}
