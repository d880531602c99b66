/*
 * Carries the parameters of one in-app message request: the campaign type chosen at construction,
 * plus an optional custom ID, message ID, label and listener that stay null until set.
 */
package io.emma.android.model;

import app.callback.UrlListener;

public class EMMAInAppRequest {
    private String customId;
    private String inAppMessageId;
    private String label;
    private UrlListener requestListener;
    private EMMACampaign.Type type;

    /**
     * The type is fixed here and no setter changes it, so a request of another type needs a new
     * object.
     */
    public EMMAInAppRequest(EMMACampaign.Type type) {
        this.type = type;
    }

    public String getCustomId() {
        return customId;
    }

    public String getInAppMessageId() {
        return inAppMessageId;
    }

    public String getLabel() {
        return label;
    }

    public UrlListener getRequestListener() {
        return requestListener;
    }

    public EMMACampaign.Type getType() {
        return type;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setInAppMessageId(String inAppMessageId) {
        this.inAppMessageId = inAppMessageId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRequestListener(UrlListener requestListener) {
        this.requestListener = requestListener;
    }
}
