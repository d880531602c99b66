package io.emma.android.model.internal;

import io.emma.android.model.EMMACoupon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import y.g.d.y.b;

/**
 * EMMAInAppResponse
 */
public class EMMAInAppResponse {

    /**
     * 1 means closable, as read by EMMAStartViewCampaign.
     */
    public int       canClose;
    @b("IMAGE_URL")
    public String    imageUrL;
    @b("URL")
    public String    url;
    public String    id;
    public String    action;
    public String    type;
    @b("emma_banner_max")
    public int       bannerMax;
    @b("emma_banner_time")
    public int        bannerTime;
    //Emma Banner only
    @b("emma_url_banner_sp")
    public String bannerUrl;
    /**
     * Starts as an empty list rather than null.
     */
    public List<EMMACoupon> coupons = new ArrayList<EMMACoupon>();
    @b("emma_message")
    public String message;
    //alert configuration
    @b("emma_position")
    public int position;
    @b("emma_shown_time")
    public int showTime;
    @b("emma_background_color")
    public String backgrounColor;
    @b("emma_text_color")
    public String textColor;
    /**
     * times starts at 0. validRedeems starts at -1, which no real count of zero or more can equal.
     */
    public int times = 0;
    public int validRedeems = -1;
    @b("emma_show_on")
    public int showOn;
    @b("horizontal_location")
    public int horizontalLocation;
    @b("vertical_location")
    public int verticalLocation;

    public Map<String, String> params;

}
