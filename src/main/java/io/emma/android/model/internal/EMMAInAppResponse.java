/*
 * Gson target for one in-app campaign payload: annotated fields read the quoted keys, the rest
 * read keys equal to their field names, covering banner, alert, coupon and placement settings.
 */
package io.emma.android.model.internal;

import io.emma.android.model.EMMACoupon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * EMMAInAppResponse
 */
public class EMMAInAppResponse {

    public int       canClose;
    @SerializedName("IMAGE_URL")
    public String    imageUrL;
    @SerializedName("URL")
    public String    url;
    public String    id;
    public String    action;
    public String    type;
    @SerializedName("emma_banner_max")
    public int       bannerMax;
    @SerializedName("emma_banner_time")
    public int        bannerTime;
    //Emma Banner only
    @SerializedName("emma_url_banner_sp")
    public String bannerUrl;
    /**
     * Starts as an empty list, so a reply without a coupons key still leaves a list to iterate
     * rather than null.
     */
    public List<EMMACoupon> coupons = new ArrayList<EMMACoupon>();
    @SerializedName("emma_message")
    public String message;
    //alert configuration
    @SerializedName("emma_position")
    public int position;
    @SerializedName("emma_shown_time")
    public int showTime;
    @SerializedName("emma_background_color")
    public String backgrounColor;
    @SerializedName("emma_text_color")
    public String textColor;
    /**
     * These defaults remain when the key is absent from the reply: times stays 0 and validRedeems
     * stays -1.
     */
    public int times = 0;
    public int validRedeems = -1;
    @SerializedName("emma_show_on")
    public int showOn;
    @SerializedName("horizontal_location")
    public int horizontalLocation;
    @SerializedName("vertical_location")
    public int verticalLocation;

    public Map<String, String> params;

}
