/*
 * Holds one decoded server reply for Gson: the annotated fields take the keys "response",
 * "native_ad", "native_ads" and "data", while rule, config and status take their field names;
 * status stays text and is parsed as a number by EMMAOperationStatusResponse.
 */
package io.emma.android.model;

import io.emma.android.model.internal.EMMAInAppResponse;
import io.emma.android.model.internal.EMMANativeAdResponse;
import io.emma.android.model.internal.EMMARuleResponse;
import io.emma.android.model.internal.EMMASessionConfigResponse;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * EMMAResponse
 */
public class EMMAResponse {

    @SerializedName("response")
    public EMMAInAppResponse inAppResponse;
    @SerializedName("native_ad")
    public EMMANativeAdResponse nativeAdResponse;
    @SerializedName("native_ads")
    public List<EMMANativeAdResponse> nativeAdsResponse;
    @SerializedName("data")
    public JsonElement                  data;
    public EMMARuleResponse         rule;
    public EMMASessionConfigResponse config;
    public String                   status;

}
