/*
 * Subclass of b whose a() hands this instance to the Function1 given at construction.
 */
package v.a;

import kotlin.jvm.functions.Function1;

public final class c extends b {
    public final Function1 c;

    public c(Function1 action, boolean flag, boolean state) {
        super(state);
        this.c = action;
    }

    @Override
    public void a() {
        this.c.invoke(this);
    }
}
