package v.a;

import c0.t.a.l;

public final class c extends b {
    public final l c;

    public c(l action, boolean flag, boolean state) {
        super(state);
        this.c = action;
    }

    @Override
    public void a() {
        this.c.invoke(this);
    }
}
