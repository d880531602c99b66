/*
 * Models an ad-ball campaign and caps how often it may be shown, keeping the show count on the
 * device in shared preferences. The two factory methods copy a server response or a rule response
 * into a new instance. Setting the campaign ID also rebuilds the preference key, so the count is
 * tracked per campaign. checkTimes reads that count and compares it with the configured maximum;
 * when asked, it bumps the count through incTimesShowed and setTimesShowed.
 */
package io.emma.android.model;

import app.prefs.PrefsStore;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.core.internal.log.Logger2;

import io.emma.android.model.internal.EMMAInAppResponse;
import io.emma.android.model.internal.EMMARuleResponse;

public class EMMAAdBallCampaign extends EMMACampaign {

    private int horizontalLocation;
    private String imageURL;
    private int verticalLocation;
    /**
     * Preference key for the show counter. Until setCampaignID runs it is the bare prefix, so the
     * ID must be set before any counter call to keep the count per campaign.
     */
    private String keyStored = "EMMA_adball_";

    /**
     * Defaults are closable and a times limit of 0, which checkTimes treats as no limit.
     */
    public EMMAAdBallCampaign() {
        super(Type.ADBALL);
        setCanClose(true);
        setTimes(0);
    }

    /**
     * canClose arrives as a number, and only 1 means closable. setCampaignID is the override
     * below, so the counter key follows the response ID.
     */
    public static EMMAAdBallCampaign fromResponse(EMMAInAppResponse inAppResponse) {
        EMMAAdBallCampaign adBall = new EMMAAdBallCampaign();
        adBall.setCampaignID(Integer.valueOf(inAppResponse.id));
        adBall.setCanClose(inAppResponse.canClose == 1);
        adBall.setTimes(inAppResponse.times);
        adBall.setCampaignUrl(inAppResponse.url);
        adBall.setImageURL(inAppResponse.imageUrL);
        adBall.setHorizontalLocation(inAppResponse.horizontalLocation);
        adBall.setVerticalLocation(inAppResponse.verticalLocation);
        adBall.setParams(inAppResponse.params);
        return adBall;
    }

    public static EMMAAdBallCampaign fromRuleResponse(EMMARuleResponse ruleResponse) {
        EMMAAdBallCampaign adBall = new EMMAAdBallCampaign();
        adBall.setCampaignID(ruleResponse.id);
        adBall.setCampaignUrl(ruleResponse.url);
        adBall.setImageURL(ruleResponse.imageUrl);
        adBall.setCanClose(ruleResponse.canClose == 1);
        adBall.setTimes(ruleResponse.times);
        adBall.setHorizontalLocation(ruleResponse.horizontalLocation);
        adBall.setVerticalLocation(ruleResponse.verticalLocation);
        adBall.setParams(ruleResponse.params);
        return adBall;
    }

    /**
     * Once the cap is reached it returns false without touching the count. Otherwise it returns
     * true and, when inc is true, records one more show. With times 3, a stored count of 3 gives
     * false, while a stored count of 2 with inc true stores 3 and gives true.
     */
    public Boolean checkTimes(Context context, Boolean inc) {
        Integer currentCount = getTimes();
        Integer showed = getTimesShowed(context);
        // A limit of 0 skips the cap, so the ad-ball can be shown without end.
        if (currentCount != 0 && showed >= currentCount) {
            Logger2.log(new StringBuilder("AdBall ").append(getCampaignID()).append(" reached max times to be shown: ").append(showed).toString());
            return false;
        } else {
            if (inc) {
                Integer showCount = incTimesShowed(context);
                Logger2.log(new StringBuilder("AdBall ").append(getCampaignID()).append(" shown ").append(showCount).append(" times.").toString());
            }
            return true;
        }
    }

    public int getHorizontalLocation() {
        return horizontalLocation;
    }

    public String getImageURL() {
        return imageURL;
    }

    /**
     * A fresh store wrapper is built on each call. The count is kept as a decimal string, and a
     * missing key reads as 0.
     */
    public Integer getTimesShowed(Context context) {
        PrefsStore prefs = new PrefsStore(context);
        return Integer.parseInt(prefs.prefs.getString(keyStored, "0"));
    }

    public int getVerticalLocation() {
        return verticalLocation;
    }

    /**
     * Reads the count, adds one and writes it back, returning the new count; a stored 4 becomes 5.
     */
    public Integer incTimesShowed(Context context) {
        Integer timesShowed = getTimesShowed(context);
        timesShowed++;
        setTimesShowed(context, timesShowed);
        return timesShowed;
    }

    /**
     * Keeps the preference key in step with the ID, which is why the factories go through this
     * setter.
     */
    @Override
    public void setCampaignID(Integer campaignID) {
        super.setCampaignID(campaignID);
        setKeyStored(campaignID);
    }

    public void setHorizontalLocation(int horizontalLocation) {
        this.horizontalLocation = horizontalLocation;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setKeyStored(Integer campaignID) {
        // The prefix and the ID: ID 42 gives "EMMA_adball_42".
        keyStored = new StringBuilder().append("EMMA_adball_").append(campaignID).toString();
    }

    public void setTimesShowed(Context context, Integer number) {
        PrefsStore prefs = new PrefsStore(context);
        String stringNumber = number.toString();
        SharedPreferences.Editor editor = prefs.prefs.edit();

        editor.putString(keyStored, stringNumber);
        // apply commits the edit in memory at once and writes it to disk in the background, so a
        // following getTimesShowed already sees the new value.
        editor.apply();
    }

    public void setVerticalLocation(int verticalLocation) {
        this.verticalLocation = verticalLocation;
    }
}
