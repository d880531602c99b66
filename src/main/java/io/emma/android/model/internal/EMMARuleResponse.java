package io.emma.android.model.internal;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Concrete listener response models
 */
public class EMMARuleResponse {

    //Common for all campaign types
    public String type;

    //Banner campaign
    public Integer emma_position;
    public String emma_url_banner_sp;
    public String emma_url_banner_tb;
    public Integer canClose;
    public Integer emma_banner_max;
    public Integer emma_banner_time;

    //Strip campaign
    public String emma_background_color;
    public String emma_text_color;
    public String emma_message;
    public Long emma_shown_time;

    //Start view and AdBall almost the same fields
    public Integer id;
    public Integer emma_show_on;
    public Integer times;

    @SerializedName("IMAGE_URL")
    public String imageUrl;

    @SerializedName("horizontal_location")
    public int horizontalLocation;

    @SerializedName("vertical_location")
    public int verticalLocation;

    @SerializedName("URL")
    public String url;

    /**
     * Starts as an empty map, so it is non-null unless replaced.
     */
    public Map<String, String> params = new HashMap<>();

    /**
     * Unboxes the Long, so a null emma_shown_time throws NullPointerException. For example, 5
     * seconds returns 5000.
     */
    public Long getStripShownTime() {
        //response contains seconds, but we need milliseconds
        return this.emma_shown_time * 1000;
    }
}
