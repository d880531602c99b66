/*
 * Turns native ad responses into EMMANativeAd objects. It also keeps a per-template, per-campaign
 * impression counter in the attribution preference store to cap how often an ad may be shown.
 */
package app.emma.features;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ui.helpers.UiHelpers;
import io.emma.android.controllers.EMMAController;
import io.emma.android.interfaces.EMMABatchNativeAdInterface;
import io.emma.android.interfaces.EMMANativeAdInterface;
import io.emma.android.model.EMMANativeAd;
import io.emma.android.model.EMMANativeAdField;
import io.emma.android.model.internal.EMMANativeAdResponse;

import java.util.HashMap;
import java.util.Map;

public class NativeAdManager extends BaseModule {

    public Map<String, EMMABatchNativeAdInterface> batchNativeAdInterfaces;
    public Map<String, EMMANativeAdInterface> nativeAdInterfaces;

    public NativeAdManager(EMMAController controller) {
        super(controller);
    }

    /**
     * Returns whether another impression is allowed and, if so, counts it. The stored value is the
     * number of the next impression and defaults to 1. With maxTimes 2, the first two calls read 1
     * and 2 and return true, storing 2 and then 3; the third call reads 3 and returns false.
     * maxTimes 0 means no cap and leaves the counter untouched. A negative maxTimes always returns
     * false.
     */
    public final boolean tryIncrementImpressionCount(Integer campaignId, String templateId, int maxTimes) {
        if (maxTimes == 0) {
            return true;
        }
        // The key is built from both templateId and campaignId, so each template and campaign pair
        // has its own counter.
        StringBuilder keyBuilder = UiHelpers.newBuilderThree("EMMA_native_ad_", templateId, "_");
        keyBuilder.append(String.valueOf(campaignId));
        AttributionManager storage = controller.attributionManager;
        int readInt = storage.preferenceStore.readInt(keyBuilder.toString(), 1);
        if (readInt <= maxTimes) {
            SharedPreferences.Editor editor = controller.attributionManager.preferenceStore.prefs.edit();
            editor.putInt(keyBuilder.toString(), readInt + 1);
            editor.apply();
            return true;
        }
        return false;
    }


    /**
     * Copies the response into a new ad, but returns null when the response has no field list,
     * even though the other values were already set.
     */
    public final EMMANativeAd buildNativeAd(EMMANativeAdResponse emmaNativeAdResponse) {
        EMMANativeAd nativeAd = new EMMANativeAd();
        nativeAd.setTemplateId(emmaNativeAdResponse.getNativeAdTemplateId());
        try {
            // A campaign id that is missing or not numeric becomes 0 instead of failing the whole
            // ad.
            int campaignId = Integer.parseInt(emmaNativeAdResponse.getCampaignId());
            nativeAd.setCampaignID(campaignId);
        } catch (Exception e) {
            nativeAd.setCampaignID(0);
        }
        nativeAd.setTimes(emmaNativeAdResponse.getTimes());
        nativeAd.setCanClose(emmaNativeAdResponse.getCanClose());
        nativeAd.setShowOn(emmaNativeAdResponse.getShowOn());
        nativeAd.setTag(emmaNativeAdResponse.getTag());
        if (!TextUtils.isEmpty(emmaNativeAdResponse.getCta())) {
            nativeAd.setCampaignUrl(emmaNativeAdResponse.getCta());
        }
        Map<String, EMMANativeAdField> nativeAdContent = new HashMap<>();
        if (emmaNativeAdResponse.getFields() != null) {
            // Fields are keyed by name; when two share a name, the later one replaces the earlier.
            for (EMMANativeAdField field : emmaNativeAdResponse.getFields()) {
                nativeAdContent.put(field.getFieldName(), field);
            }
            nativeAd.setNativeAdContent(nativeAdContent);

            return nativeAd;
        }
        return null;
    }
}
