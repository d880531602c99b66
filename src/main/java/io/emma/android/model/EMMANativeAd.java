/*
 * Models a native ad as a campaign whose content is a map from field name to field object. Callers
 * read one field's value through getField, which throws for an unknown name. The call-to-action
 * link is the base campaign URL.
 */
package io.emma.android.model;

import io.emma.android.exceptions.EMMAFieldNotFoundException;

import java.util.HashMap;
import java.util.Map;

public class EMMANativeAd extends EMMACampaign {

    private Map<String, EMMANativeAdField> nativeAdContent;
    private int showOn;
    private String tag;
    private String templateId;

    public EMMANativeAd() {
        super(Type.NATIVEAD);
        nativeAdContent = new HashMap<>();
    }

    /**
     * Goes through the getter, so it writes into whichever map is current, including one given to
     * setNativeAdContent.
     */
    private void addField(String fieldName, EMMANativeAdField emmaNativeAdField)
    {
        getNativeAdContent().put(fieldName, emmaNativeAdField);
    }

    public String getCta()
    {
        return getCampaignUrl();
    }

    /**
     * Throws EMMAFieldNotFoundException carrying the key when no entry exists. Otherwise it
     * returns the field's raw value string.
     */
    public String getField(String key) throws EMMAFieldNotFoundException {

        if (!nativeAdContent.containsKey(key))
        {
            throw new EMMAFieldNotFoundException(key);
        } else {
            return nativeAdContent.get(key).getFieldValue();
        }
    }

    public Map<String, EMMANativeAdField> getNativeAdContent()
    {
        return nativeAdContent;
    }

    public String getTag()
    {
        return tag;
    }

    public String getTemplateId()
    {
        return templateId;
    }

    public void setNativeAdContent(Map<String, EMMANativeAdField> nativeAdContent)
    {
        this.nativeAdContent = nativeAdContent;
    }

    public void setShowOn(int showOn)
    {
        this.showOn = showOn;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public void setTemplateId(String templateId)
    {
        this.templateId = templateId;
    }

    /**
     * Only a showOn of exactly 0 counts, so the default 0 gives true.
     */
    public boolean showOnWebView()
    {
        return showOn == 0;
    }
}
