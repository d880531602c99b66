/*
 * Handles push notifications using values saved in the attribution preference store.
 * loadPushCampaign rebuilds the last notification's campaign from those keys. showRichPush opens
 * the campaign's URL, either as a deep link or in EMMAWebViewActivity, and then removes the stored
 * URL. registerPushToken is the common end point for FCM and HMS tokens: it notifies the static
 * listener and passes the token on through updateUser.
 */
package app.emma.features;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.JsonSyntaxException;

import app.callback.StringListener;
import app.log.Logger2;
import app.nav.ViewExtensions;
import io.emma.android.activities.EMMAWebViewActivity;
import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.enums.EMMAPushType;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMAPushCampaign;

import java.util.HashMap;
import java.util.Map;

public class PushManager extends BaseModule {

    /**
     * The field is static, so one listener is shared by all instances; when set, it receives each
     * token before registration.
     */
    public static StringListener richPushListener;

    public PushManager(EMMAController controller) {
        super(controller);
    }

    public void showRichPush() {
        EMMACampaign pushCampaign = loadPushCampaign();
        if (pushCampaign == null) {
            return;
        }

        String url = pushCampaign.getCampaignUrl();
        SharedPreferences preferences = controller.attributionManager.preferenceStore.prefs;
        // A missing or empty URL leaves the stored notification untouched and shows nothing.
        if (url != null && !url.equals("")) {
            Logger2.log("Rich push url " + pushCampaign.getCampaignUrl());

            String richPushUrl = pushCampaign.getCampaignUrl();
            // Any URL that ViewExtensions.isWebUrl rejects is treated as a deep link and opened
            // with DeepLinkHandler; only web URLs reach the web view.
            boolean shouldHandleDeepLink = !ViewExtensions.isWebUrl(richPushUrl);
            boolean handled = false;
            if (shouldHandleDeepLink) {
                new DeepLinkHandler(controller.context).openUrl(richPushUrl);
                handled = true;
            }
            if (!handled) {
                // The rich push web view is always made closable, whatever the campaign said.
                pushCampaign.setCanClose(true);
                StartViewController presenter = controller.c.startViewController;
                Activity activity = presenter.controller.p;
                Intent intent = EMMAWebViewActivity.makeIntent(activity, pushCampaign, pushCampaign.getCanClose());
                // Posting through runOnUiThread starts the activity on the UI thread whatever
                // thread calls this method.
                activity.runOnUiThread(new ActivityLauncher(presenter, activity, intent));
            }
            // Once the URL is removed, a second call for the same notification finds no URL and
            // does nothing, so the page is not opened twice.
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("eMMaNotificationUrl");
            editor.apply();
        }
    }

    /**
     * Rebuilds the campaign from preference keys and returns null when the stored id is empty,
     * zero or negative. A non-numeric id makes Integer.parseInt throw NumberFormatException to the
     * caller.
     */
    public final EMMAPushCampaign loadPushCampaign() {
        SharedPreferences preferences = controller.attributionManager.preferenceStore.prefs;
        String notificationMessage = preferences.getString("eMMaNotificationMessage", "");
        String notificationImage = preferences.getString("eMMaNotificationProductId", "");
        String campaignId = preferences.getString("eMMaNotificationId", "");
        String campaignUrl = preferences.getString("eMMaNotificationUrl", "");
        String campaignParams = preferences.getString("EMMAPushParams", null);

        Map<String, String> params = new HashMap<>();
        // If the params JSON is malformed, the error is logged and params stays an empty map.
        if (campaignParams != null) {
            try {
                params = (Map<String, String>) new com.google.gson.Gson().fromJson(campaignParams, new com.google.gson.reflect.TypeToken<HashMap<String, String>>() {}.getType());
            } catch (JsonSyntaxException e) {
                Logger2.logException(e);
            }
        }
        if (campaignId == null || campaignId.isEmpty() ||
            Integer.parseInt(campaignId) <= 0) {
            return null;
        }
        EMMAPushCampaign pushCampaign = new EMMAPushCampaign(Integer.parseInt(campaignId));
        pushCampaign.setMessage(notificationMessage);
        // The value stored under the product id key becomes the campaign's tag.
        pushCampaign.setTag(notificationImage);

        if (campaignUrl != null && !campaignUrl.isEmpty()) {
            pushCampaign.setCampaignUrl(campaignUrl);
        }
        pushCampaign.setParams(params);
        return pushCampaign;
    }

    public void registerPushToken(String token, EMMAPushType pushType) {

        if (richPushListener != null) {
            richPushListener.onMessage(token);
        }

        Map<String, Object> tagsMap = new HashMap<>();
        // The OS value is the char '1', and updateUser turns every value into a string, so it is
        // sent as "1". The token type is the number from pushType.get(), converted to a string.
        tagsMap.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.OS), '1');
        tagsMap.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.TOKEN), token);
        tagsMap.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.TOKEN_TYPE), String.valueOf(pushType.get()));
        // Passing false does not force a new user, but updateUser still asks for user info when no
        // internal id exists.
        controller.attributionTracker.updateUser(tagsMap, false);
    }
}
