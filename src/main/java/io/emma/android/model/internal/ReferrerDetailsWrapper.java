/*
 * Holder with no setters that puts the Google and Huawei referrer details into one shape. Callers
 * read the referrer string and both timestamps without knowing which store supplied them.
 */
package io.emma.android.model.internal;

import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;


public class ReferrerDetailsWrapper {
    /**
     * Both timestamps are in seconds, as read from the libraries' Seconds getters, so multiply by
     * 1000 before using them with millisecond APIs.
     */
    private long clickTimestampSeconds;
    private long installBeginTimestampSeconds;
    private String installReferrer;

    public ReferrerDetailsWrapper(String installReferrer, long clickTimestampSeconds, long installBeginTimestampSeconds){
        this.installReferrer = installReferrer;
        this.clickTimestampSeconds = clickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }

    /**
     * A null argument throws NullPointerException in either factory.
     */
    public static ReferrerDetailsWrapper createFromHuawei(ReferrerDetails details){
        return new ReferrerDetailsWrapper(details.getInstallReferrer(),
                details.getReferrerClickTimestampSeconds(),
                details.getInstallBeginTimestampSeconds());
    }

    /**
     * The Google type is fully qualified because the imported ReferrerDetails name already refers
     * to Huawei's class.
     */
    public static ReferrerDetailsWrapper createFromGoogle(com.android.installreferrer.api.ReferrerDetails referrerDetails){
        return new ReferrerDetailsWrapper(
                referrerDetails.getInstallReferrer(),
                referrerDetails.getReferrerClickTimestampSeconds(),
                referrerDetails.getInstallBeginTimestampSeconds()
        );
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return clickTimestampSeconds;
    }
}
