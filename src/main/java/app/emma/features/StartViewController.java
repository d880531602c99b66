/*
 * Decides whether a campaign is handed to the controller's b method. When the campaign limits how
 * many times it may run, the decision uses a per-campaign display counter kept in preferences.
 */
package app.emma.features;

import android.content.SharedPreferences;

import io.emma.android.controllers.EMMAController;
import io.emma.android.model.EMMACampaign;

import java.util.Objects;

public class StartViewController
extends BaseModule {
    public StartViewController(EMMAController eMMAController) {
        super(eMMAController);
    }

    public void handleCampaign(EMMACampaign eMMACampaign) {
        int n;
        // Campaigns without an id are ignored, since the counter key is built from the id.
        if (eMMACampaign.getCampaignID() == null) {
            return;
        }
        DomainWhitelist domainWhitelist = DomainWhitelist.INSTANCE;
        eMMACampaign.getCampaignUrl();
        Objects.requireNonNull(domainWhitelist);
        // A times value of 0 passes the campaign on every time without reading or writing the
        // counter.
        if (eMMACampaign.getTimes() == 0) {
            this.controller.b(eMMACampaign);
        } else {
            String key = new StringBuilder("eMMa_promoview_").append(eMMACampaign.getCampaignID()).toString();
            AttributionManager attributionManager = this.controller.f;
            // A stored value of -1 means the campaign has never been counted. For example, with
            // times 3, a stored 2 becomes 3, is saved and the campaign is passed on; a stored 3
            // leaves n at 0, so nothing happens.
            int n3 = attributionManager.preferenceStore.readInt(key, -1);
            n = 0;
            // Count how often the campaign was shown, up to its allowed number of times
            if (n3 != -1) {
                if (n3 < eMMACampaign.getTimes()) {
                    n3 += 1;
                    n = 1;
                }
            } else {
                n3 = 1;
                n = 1;
            }
            if (n != 0) {
                SharedPreferences.Editor editor = this.controller.f.preferenceStore.prefs.edit();
                editor.putInt(key, n3);
                editor.apply();
                this.controller.b(eMMACampaign);
            }
        }
    }
}
