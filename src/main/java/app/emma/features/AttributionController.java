/*
 * Keeps click-attribution campaigns, decides which ones are still inside their attribution window,
 * and attaches the live ones to outgoing requests. Campaigns live in the campaign store taken from
 * the controller. On construction, a campaign left in an older single-object file is moved into
 * that store. Each read-and-prune pass runs under the lock of the controller's attribution module.
 * During attachAttributions and addLegacyAttributions, expired entries are removed and the
 * remaining map is written back to the campaigns file. The class also recognises link hosts by
 * matching them against built-in and configured domain lists.
 */
package app.emma.features;

import android.content.SharedPreferences;
import android.net.Uri;

import app.json.AttributionList;
import app.json.JsonSerializer;
import app.nav.ViewExtensions;
import app.sdk.EventManager;
import app.sdk.log.Logger;

import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.model.AttributionCampaign;
import io.emma.android.model.EMMAEventRequest;
import io.emma.android.model.internal.EMMATransmitObject;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class AttributionController
extends BaseModule {
    public AttributionManager campaignStore;
    /**
     * Keys that removeAttributionKeys strips from a parameter map.
     */
    public final String[] attributionKeys = new String[]{"ecid", "aw", "rt", "entw"};
    /**
     * Guards the campaign store while a campaign is migrated and during each read-and-prune pass.
     */
    public final Object lock = new Object();
    /**
     * Built-in host fragments that isPowlinkUrl checks before any configured domains; a host
     * matches if it contains one of them as a substring.
     */
    public final String[] powlinkDomains = new String[]{"powlink.io", "powlink-beta.emma.io", "powlink-pre.emma.io", "pow.link"};

    public AttributionController(EMMAController eMMAController) {
        super(eMMAController);
        this.campaignStore = eMMAController.f;
        // Reads the legacy single-campaign file; a non-null result triggers the migration below.
        AttributionCampaign attributionCampaign = (AttributionCampaign) ViewExtensions.readObject(this.campaignStore.preferenceStore.context.getFilesDir(), "attributionCampaign");
        // Move a campaign stored in the old single-campaign file into the campaign store
        if (attributionCampaign != null) {
            File filesDir = this.campaignStore.preferenceStore.context.getFilesDir();
            File file = new File(filesDir, "attributionCampaign");
            // Deleting the file before saving means the next construction finds no legacy file to
            // move again.
            if (file.exists()) {
                file.delete();
            }
            synchronized (this.lock) {
                this.campaignStore.saveAttributionCampaign(attributionCampaign);
            }
        }
    }

    public final HashMap<String, AttributionCampaign> getCampaignMap() {
        return this.campaignStore.getAttributionCampaigns();
    }

    /**
     * A campaign is active while the current time is before its creation time plus
     * attributionWindow hours. For example, created at 10:00 with a window of 24 gives active
     * until 10:00 the next day. A null campaign is always inactive.
     */
    public final boolean isAttributionActive(AttributionCampaign attributionCampaign) {
        if (attributionCampaign != null) {
            Date date = attributionCampaign.getCreated();
            int n2 = attributionCampaign.getAttributionWindow();
            long l = date.getTime();
            Date expiry = new Date(TimeUnit.HOURS.toMillis(n2) + l);
            return ViewExtensions.now().before(expiry);
        }
        return false;
    }

    /**
     * Changes the caller's map in place, removing each listed key that is present and leaving
     * other keys untouched.
     */
    public final void removeAttributionKeys(Map<String, String> map) {
        for (String key : this.attributionKeys) {
            if (map.containsKey(key)) {
                map.remove(key);
            }
        }
    }

    /**
     * Sends an automatic click-engagement event built from the campaign's hash source, its window
     * and its params serialized to JSON, using an empty map when params is null; it goes through
     * EventManager.trackEvent, so nothing is sent before that manager is initialized.
     */
    public final void sendAttributionEvent(AttributionCampaign attributionCampaign) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("e_attribution_type", "e_click_engagement");
        hashMap.put("e_ecid", attributionCampaign.getHashSource());
        hashMap.put("e_attrw", attributionCampaign.getAttributionWindow());
        Map<String, String> params = attributionCampaign.getParams();
        Map<String, String> paramsMap = params == null ? new HashMap<>() : params;
        hashMap.put("e_params", new JsonSerializer().toJson(paramsMap));
        EMMAEventRequest request = new EMMAEventRequest("emma_auto_event");
        request.setAttributes(hashMap);
        EventManager.getInstance().trackEvent(request);
    }

    /**
     * Puts the active campaigns, in legacy JSON form, into the nested map under the
     * event-attributes server key as e_attribution_ecid, and creates that nested map when it is
     * missing. When no campaign is active, the caller's map is left unchanged. If building the
     * JSON throws, the error is logged and whatever was gathered so far is still used.
     */
    public void addLegacyAttributions(Map<String, Object> hashMap) {
        AttributionController attributionController = this.controller.k;
        JSONArray jSONArray;
        synchronized (attributionController.lock) {
            Map<String, AttributionCampaign> map = attributionController.getCampaignMap();
            jSONArray = new JSONArray();
            try {
                for (AttributionCampaign attributionCampaign : map.values()) {
                    if (attributionController.isAttributionActive(attributionCampaign)) {
                        jSONArray.put(attributionCampaign.toJsonLegacy());
                        continue;
                    }
                    // Expired campaigns are dropped from the stored file
                    AttributionManager attributionManager = attributionController.campaignStore;
                    String hashSource = attributionCampaign.getHashSource();
                    HashMap<String, AttributionCampaign> campaigns = attributionManager.getAttributionCampaigns();
                    campaigns.remove(hashSource);
                    ViewExtensions.writeObject(attributionManager.preferenceStore.context.getFilesDir(), "attribution_campaigns_file", campaigns);
                }
            }
            catch (Exception exception) {
                Logger.error("Error creating attribution campaign json", null);
            }
        }
        if (jSONArray.length() > 0) {
            EMMAKeysController keysController = EMMAKeysController.getInstance();
            EMMAKeysController.ServerKey key = EMMAKeysController.ServerKey.EVENT_ATTRIBUTES;
            if (!hashMap.containsKey(keysController.getServerValue(key))) {
                hashMap.put(EMMAKeysController.getInstance().getServerValue(key), new HashMap<>());
            }
            ((HashMap) hashMap.get(EMMAKeysController.getInstance().getServerValue(key))).put("e_attribution_ecid", jSONArray);
        }
    }

    /**
     * Runs the same prune-and-collect pass as addLegacyAttributions, but uses the current JSON
     * form and stores the list in the transmit object's attributes, creating them when they are
     * null; nothing is added when the list is empty.
     */
    public void attachAttributions(EMMATransmitObject transmitObject) {
        AttributionController attributionController = this.controller.k;
        AttributionList attributionList;
        synchronized (attributionController.lock) {
            Map<String, AttributionCampaign> map = attributionController.getCampaignMap();
            attributionList = new AttributionList();
            for (AttributionCampaign attributionCampaign : map.values()) {
                if (attributionController.isAttributionActive(attributionCampaign)) {
                    attributionList.add(attributionCampaign.toJson());
                    continue;
                }
                // Expired campaigns are dropped from the stored file
                AttributionManager attributionManager = attributionController.campaignStore;
                String hashSource = attributionCampaign.getHashSource();
                HashMap<String, AttributionCampaign> campaigns = attributionManager.getAttributionCampaigns();
                campaigns.remove(hashSource);
                ViewExtensions.writeObject(attributionManager.preferenceStore.context.getFilesDir(), "attribution_campaigns_file", campaigns);
            }
        }
        if (attributionList.elements.size() > 0) {
            if (transmitObject.getAttributtes() == null) {
                transmitObject.setAttributes(new HashMap<>());
            }
            transmitObject.getAttributtes().put("e_attribution_ecid", attributionList);
        }
    }

    /**
     * Returns true as soon as the host contains a built-in domain. Otherwise it checks the domain
     * set stored in configuration preferences, and a missing or empty set gives false. Because
     * matching is by substring, a host such as x.pow.link matches the entry pow.link.
     */
    public boolean isPowlinkUrl(Uri uri) {
        String host = uri.getHost();
        for (String domain : this.powlinkDomains) {
            if (host.contains(domain)) {
                return true;
            }
        }
        SharedPreferences preferences = ConfigStore.getInstance(this.controller.q).preferences;
        String[] customDomains = null;
        Set<String> stringSet = preferences.getStringSet("configuration_powlink_domains", null);
        if (stringSet != null) {
            customDomains = stringSet.toArray(new String[stringSet.size()]);
        }
        if (customDomains != null && customDomains.length > 0) {
            for (String domain : customDomains) {
                if (host.contains(domain)) {
                    return true;
                }
            }
        }
        return false;
    }
}
