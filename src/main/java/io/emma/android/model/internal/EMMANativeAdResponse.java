/*
 * Gson target for one native ad: template id, campaign id, close flag, placement, tag, display
 * count and a list of fields, with getters that interpret the close flag and locate the
 * call-to-action.
 */
package io.emma.android.model.internal;

import io.emma.android.model.EMMANativeAdField;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * EMMANativeAdResponse
 */
public class EMMANativeAdResponse {

    @SerializedName("id")
    private String                 nativeAdTemplateId;
    @SerializedName("can_close")
    private String                 canClose;
    @SerializedName("campaign_id")
    private String                 campaignId;
    @SerializedName("show_on")
    private int showOn;
    private String                 tag;
    private int times;
    private List<EMMANativeAdField> fields;

    public String getCampaignId() {
        return campaignId;
    }

    public boolean getCanClose() {
        // canClose arrives as text; only "1" gives true, so "0", "true" or a missing value give
        // false.
        return "1".equals(canClose);
    }

    public String getCta() {
        if (fields == null) {
            return null;
        }

        // Returns the value of the first field of type Link whose subtype is Cta or Custom; list
        // order decides which one wins, and null comes back when none match or the list is null.
        for (EMMANativeAdField field : fields) {
            if (EMMANativeAdField.EMMANativeFieldType.Link == field.getFieldType() &&
                    (EMMANativeAdField.EMMANativeFieldSubtype.Cta == field.getFieldSubType() ||
                    EMMANativeAdField.EMMANativeFieldSubtype.Custom == field.getFieldSubType())) {
                return field.getFieldValue();
            }
        }

        return null;
    }

    public List<EMMANativeAdField> getFields() {
        return fields;
    }

    public String getNativeAdTemplateId() {
        return nativeAdTemplateId;
    }

    public int getShowOn() {
        return showOn;
    }

    public String getTag() {
        return tag;
    }

    public int getTimes() {
        return times;
    }
}
