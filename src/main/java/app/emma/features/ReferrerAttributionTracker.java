/*
 * Sends install-referrer attribution and user updates. sendReferrerAttribution reads the utm
 * values and timestamps that ReferrerFetcher.storeReferrer saved in the "kEMMAFilesName"
 * preferences, so it must run after they are stored. It then builds a referrer request 4 seconds
 * later on a timer thread. updateUser merges device, timezone, location and caller tags into one
 * user map, saves it locally, and sends it as an update-user operation with the API credentials.
 */
package app.emma.features;

import android.content.Context;

import app.log.Logger2;
import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.model.internal.EMMAReferrerAttrRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferrerAttributionTracker extends BaseModule {

    public ReferrerAttributionTracker(EMMAController controller) {
        super(controller);
    }
    public void sendReferrerAttribution() {
        com.google.gson.JsonObject referrerParams = null;
        Context context = controller.context;
        List<String> paramKeys = ReferrerFetcher.REFERRER_PARAM_KEYS;
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        // refererId stays null unless utm_medium is "emma"; a campaign of "-1" is treated like no
        // campaign, and nothing is sent.
        String refererId = null;
        // only campaigns whose medium is "emma" are attributed
        if ("emma".equals(context.getSharedPreferences("kEMMAFilesName", 0).getString("utm_medium", null))) {
            refererId = context.getSharedPreferences("kEMMAFilesName", 0).getString("utm_campaign", null);
        }
        if (!(refererId == null || refererId.equals("-1") )) {
            String utmTerm = context.getSharedPreferences("kEMMAFilesName", 0).getString("utm_term", null);
            String utmContent = context.getSharedPreferences("kEMMAFilesName", 0).getString("utm_content", null);
            // The timestamps default to 0 when none were stored and are always included; term and
            // content are added only when present.
            Long installReferralClickTimestamp = context.getSharedPreferences("kEMMAFilesName", 0).getLong("referrer_click_timestamp_seconds", 0);
            Long installReferralBeginTimestamp = context.getSharedPreferences("kEMMAFilesName", 0).getLong("install_begin_timestamp_seconds", 0);
            params.addProperty(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.REFERER_ID), refererId);
            if (utmTerm != null) {
                params.addProperty(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.UTM_TERM), utmTerm);
            }
            if (utmContent != null) {
                params.addProperty(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.UTM_CONTENT), utmContent);
            }
            params.addProperty(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.INSTALL_CLICK_TIMESTAMP), installReferralClickTimestamp);
            params.addProperty(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.INSTALL_BEGIN_TIMESTAMP), installReferralBeginTimestamp);
            referrerParams = params;
        }
        if (referrerParams == null) {
            return;
        }

        final com.google.gson.JsonObject payload = referrerParams;
        // The request is built inside the task, so the device value is read when the timer fires,
        // 4000 ms after this call. Each call creates its own Timer.
        new Timer().schedule(new TimerTask() {
            @Override public void run() {
                EMMAReferrerAttrRequest request = new EMMAReferrerAttrRequest(controller.sessionManager.device, payload);
                controller.a.enqueue(request);
            }
        }, 4000);
    }

    /**
     * Starts from the map returned by getDeviceParameters, which this method modifies in place.
     * Every exception, including one from sending the request, is logged and swallowed.
     */
    public void updateUser(Map<String, Object> params, boolean forceNewUser) {
        try {
            Map<String, Object> user = controller.deviceController.getDeviceParameters();
            user.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.TIMEZONE), TimeZone.getDefault().getID());
            controller.sessionManager.addLocationParams(user);
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object rawValue = entry.getValue();
                    // Values are stored as strings, and a null or empty string is logged and
                    // skipped. For example, {"a": 5, "b": ""} adds only "a" -> "5".
                    String value = rawValue == null ? null : rawValue.toString();
                    if (value == null ||
                        value.length() <= 0) {
                        Logger2.log("Tag " + key + " has an invalid value.");
                    } else {
                        user.put(key, value);
                    }
                }
            }
            int action = 4;
            Logger2.log("Updating user (ID=" + action + ") withParam:" + user.toString());
            try {
                // The local copy is written before the retrieve-user-info flag is added below.
                controller.sessionManager.saveInternalData(user);
            } catch (JSONException e) {
                Logger2.logException(e);
            }
            boolean deviceHasInternalId = controller.attributionManager.hasInternalId();
            // Without an internal id, or when forced, the server is asked to return user info and
            // the flag passed to sendRequest becomes 0 instead of 1.
            if (!deviceHasInternalId || forceNewUser) {
                user.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.RETRIEVE_USER_INFO), "yes");
                deviceHasInternalId = false;
            }
            JSONObject jsonObject = new JSONObject(user);
            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("apiUser", ConfigStore.getInstance(controller.context).getApiUser());
            requestParams.put("apiKey", ConfigStore.getInstance(controller.context).getApiKey());
            requestParams.put("operation", EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.UPDATEUSER));
            requestParams.put("json", jsonObject.toString());
            // The caller's original params, not the merged map, are passed along with action 4.
            controller.deviceController.sendRequest(controller.context, requestParams, deviceHasInternalId ? 1 : 0, params, action);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
