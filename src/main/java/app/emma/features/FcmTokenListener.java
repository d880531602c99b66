/*
 * Receives the result of a Firebase instance ID task and, on success, hands the token to
 * PushManager as an FCM token for registration.
 */
package app.emma.features;

import app.log.Logger2;
import io.emma.android.enums.EMMAPushType;

public class FcmTokenListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.iid.InstanceIdResult> {

    public final PushManager pushManager;

    public FcmTokenListener(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override public void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.iid.InstanceIdResult> task) {
        // A failed task or a null result is dropped without logging, so no token is registered for
        // that attempt.
        if (task.isSuccessful()) {
            com.google.firebase.iid.InstanceIdResult result = task.getResult();
            if (result != null) {
                Logger2.log("Obtained FCM push token");
                pushManager.registerPushToken(result.getToken(), EMMAPushType.FCM);
            }
        }
    }
}
