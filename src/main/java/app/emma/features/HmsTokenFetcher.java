/*
 * Runnable that reads the app id from the AppGallery Connect config, asks HmsInstanceId for a push
 * token for that id, and passes any non-empty token to PushManager as an HMS token.
 */
package app.emma.features;

import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;

import app.log.Logger2;
import io.emma.android.enums.EMMAPushType;

public class HmsTokenFetcher implements Runnable {

    public final PushManager pushManager;

    public HmsTokenFetcher(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void run() {
        // Because Throwable is caught, any failure here, including errors from the HMS libraries,
        // is only logged and never reaches the thread running this.
        try {
            String appId = com.huawei.agconnect.config.AGConnectServicesConfig.fromContext(pushManager.controller.context).getString("client/app_id");
            String token = HmsInstanceId.getInstance(pushManager.controller.context).getToken(appId, "HCM");
            if (!TextUtils.isEmpty(token)) {
                Logger2.log("Obtained HMS push token");
                pushManager.registerPushToken(token, EMMAPushType.HMS);
            }
        } catch (Throwable e) {
            Logger2.logFailure("Error obtaining push token HMS", e);
        }
    }
}
