package app.emma.features;

import app.log.Logger2;
import io.emma.android.enums.EMMAPushType;

public class FcmTokenListener implements y.g.a.d.q.d<y.g.c.v.q> {

    public final PushManager pushManager;

    public FcmTokenListener(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    /**
     * Registers only when q() is true and m() is non-null; otherwise nothing is registered or
     * logged.
     */
    @Override public void a(y.g.a.d.q.h<y.g.c.v.q> task) {
        if (task.q()) {
            y.g.c.v.q result = task.m();
            if (result != null) {
                Logger2.log("Obtained FCM push token");
                pushManager.registerPushToken(result.a(), EMMAPushType.FCM);
            }
        }
    }
}
