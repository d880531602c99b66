/*
 * Base model for every campaign kind: its ID, target URL, close flag, extra parameters, show limit
 * and type. Subclasses pass their type to the constructor and add their own fields. The getters
 * for canClose and params turn unset values into false and an empty map.
 */
package io.emma.android.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EMMACampaign implements Serializable {
    private Integer campaignID;
    private String campaignUrl;
    private Boolean canClose;
    private Map<String, String> params;
    private Integer times;
    private Type type;

    public EMMACampaign(Type type) {
        params = new HashMap<>();
        this.type = type;
    }

    public Integer getCampaignID() {
        return campaignID;
    }

    public String getCampaignUrl() {
        return campaignUrl;
    }

    /**
     * An unset flag reads as false.
     */
    public Boolean getCanClose() {
        if (canClose == null) {
            return Boolean.FALSE;
        } else {
            return canClose;
        }
    }

    /**
     * When params is null, a new empty map is returned on each call and not stored, so entries put
     * into it are lost.
     */
    public Map<String, String> getParams() {
        if (params == null) {
            return new HashMap<>();
        } else {
            return params;
        }
    }

    public Integer getTimes() {
        return times;
    }

    public Type getType() {
        return type;
    }

    public void setCampaignID(Integer campaignID) {
        this.campaignID = campaignID;
    }

    public void setCampaignUrl(String campaignUrl) {
        this.campaignUrl = campaignUrl;
    }

    public void setCanClose(Boolean canClose) {
        this.canClose = canClose;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Kinds of campaign. Each subclass constructor sets the type, but setType can still change it.
     */
    public enum Type {
        STARTVIEW,
        BANNER,
        ADBALL,
        STRIP,
        PUSH,
        COUPON,
        REDEEM_COUPON,
        CANCEL_COUPON,
        COUPON_VALID_REDEEMS,
        PROMOTAB,
        NATIVEAD
    }
}
