/*
 * Keeps attribution and identity data for the SDK. Attribution campaigns live in a serialized map
 * file in the app's files directory, keyed by each campaign's hash source. The device UUID, ad id,
 * user details, internal id and merged internal JSON live in the shared preferences held by
 * PrefsStore. saveAttributionCampaign rewrites the whole map file on each save, and getUuid
 * creates its value on first use.
 */
package app.emma.features;

import android.content.SharedPreferences;

import io.emma.android.controllers.EMMAController;
import io.emma.android.model.AttributionCampaign;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.nav.ViewExtensions;
import app.prefs.NoBackupStorage;
import app.prefs.PrefsStore;
import app.sdk.logging.Logger2;

public class AttributionManager extends BaseModule {
    public PrefsStore preferenceStore;
    public NoBackupStorage sessionStore;

    public AttributionManager(EMMAController emmaController) {
        super(emmaController);
        this.preferenceStore = new PrefsStore(emmaController.q);
        this.sessionStore = new NoBackupStorage(emmaController.q);
    }

    public HashMap<String, AttributionCampaign> getAttributionCampaigns() {
        HashMap<String, AttributionCampaign> readObject = (HashMap<String, AttributionCampaign>) ViewExtensions.readObject(this.preferenceStore.context.getFilesDir(), "attribution_campaigns_file");
        // A null result from readObject becomes a new empty map, so callers never get null.
        return readObject == null ? new HashMap<String, AttributionCampaign>() : readObject;
    }

    public String getUserId() {
        String[] userDetails = this.emmaController.f.getUserDetails();
        // Slot 1 of the controller's details is tested against the "Undefined" placeholder, which
        // is reported as null rather than as an id.
        if (!userDetails[1].equals("Undefined")) {
            return userDetails[1];
        }
        return null;
    }

    public String getGoogleAdId() {
        // An empty string, not null, comes back when no ad id was stored.
        return this.preferenceStore.prefs.getString("eMMa_GoogleAID", "");
    }

    public String[] getUserDetails() {
        String[] userDetails = new String[]{"Undefined", "Undefined"};
        // Each slot falls back to "Undefined" when its preference is absent, the same placeholder
        // getUserId turns into null.
        userDetails[0] = this.preferenceStore.prefs.getString("eMMa_User_Mail", "Undefined");
        userDetails[1] = this.preferenceStore.prefs.getString("eMMa_UserID", "Undefined");
        return userDetails;
    }

    /**
     * The device's own id: a random UUID, made on the first ask and kept.
     */
    public String getUuid() {
        String uuid = this.preferenceStore.prefs.getString("eMMa_UUID", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply() writes to disk later but updates the in-memory preferences at once, so
            // repeated calls in one process return the same id.
            this.preferenceStore.prefs.edit().putString("eMMa_UUID", uuid).apply();
        }
        return uuid;
    }

    public boolean hasInternalId() {
        // -1 is the absent marker; any stored value, even 0, counts as an internal id.
        return this.preferenceStore.readInt("eMMa_Internal_ID", -1) != -1;
    }

    public void saveAttributionCampaign(AttributionCampaign campaign) {
        HashMap<String, AttributionCampaign> object = (HashMap<String, AttributionCampaign>) ViewExtensions.readObject(this.preferenceStore.context.getFilesDir(), "attribution_campaigns_file");
        if (object == null) {
            object = new HashMap<>();
        }
        // A campaign whose hash source is already stored replaces the earlier entry.
        object.put(campaign.getHashSource(), campaign);
        ViewExtensions.writeObject(this.preferenceStore.context.getFilesDir(), "attribution_campaigns_file", object);
    }

    public void saveInternalData(JSONObject jobj) {
        PrefsStore store = this.preferenceStore;
        Objects.requireNonNull(store);
        String stored = store.prefs.getString("eMMa_Internal_Data", "");
        try {
            JSONObject merged;
            // Missing or empty stored data starts from an empty object, and keys in jobj overwrite
            // stored ones: stored {"a":1,"b":2} merged with {"b":3,"c":4} saves
            // {"a":1,"b":3,"c":4}.
            if (stored != null && !stored.isEmpty()) {
                merged = new JSONObject(stored);
            } else {
                merged = new JSONObject();
            }
            Iterator<String> keys = jobj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                merged.putOpt(key, jobj.opt(key));
            }
            String json = merged.toString();
            SharedPreferences.Editor editor = store.prefs.edit();
            editor.putString("eMMa_Internal_Data", json);
            editor.apply();
        } catch (JSONException e) {
            // Unparsable stored JSON stops the merge, and the stored string is left unchanged.
            Logger2.error(e.getMessage(), null);
        }
    }

}
