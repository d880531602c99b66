package io.emma.android.model;

import io.emma.android.model.internal.EMMAInAppResponse;
import io.emma.android.model.internal.EMMANativeAdResponse;
import io.emma.android.model.internal.EMMARuleResponse;
import io.emma.android.model.internal.EMMASessionConfigResponse;

import java.util.List;

import y.g.d.p;
import y.g.d.y.b;

/**
 * EMMAResponse
 */
public class EMMAResponse {

    @b("response")
    public EMMAInAppResponse inAppResponse;
    @b("native_ad")
    public EMMANativeAdResponse nativeAdResponse;
    @b("native_ads")
    public List<EMMANativeAdResponse> nativeAdsResponse;
    @b("data")
    public p                  data;
    public EMMARuleResponse         rule;
    public EMMASessionConfigResponse config;
    /**
     * A numeric string. EMMAOperationStatusResponse parses it and treats unparsable values as
     * neither success nor server error.
     */
    public String                   status;

}
