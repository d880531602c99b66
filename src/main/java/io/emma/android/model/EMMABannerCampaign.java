/*
 * Models a banner campaign: its image, where and how long it shows, and a per-campaign cap on how
 * many times it may appear. The factories fill a new instance from either a server response or a
 * rule response. setCampaignID also rebuilds the preference key under which the show count lives.
 * checkTimes compares the stored count with the cap and can increment it, while showOnTop and
 * showOnWebview turn the stored integers into flags.
 */
package io.emma.android.model;

import app.prefs.PrefsStore;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.core.internal.log.Logger2;

import io.emma.android.model.internal.EMMAInAppResponse;
import io.emma.android.model.internal.EMMARuleResponse;

public class EMMABannerCampaign extends EMMACampaign
{

    private String imageURL;
    private Integer position;
    private Integer bannerTime;
    private Integer showOn;
    /**
     * Key of the show counter in shared preferences. It becomes the prefix plus the campaign ID
     * once setCampaignID runs.
     */
    private String keyStored = "EMMA_banner_";

    public EMMABannerCampaign()
    {
        super(Type.BANNER);

        // showOn and bannerTime start at 0 and position at 1, so a new banner reports showOnTop
        // false and showOnWebview true.
        showOn = bannerTime = 0;
        position = 1;
    }

    /**
     * The server response supplies the cap as bannerMax and the image as bannerUrl. canClose is
     * not copied here, so getCanClose reports false.
     */
    public static EMMABannerCampaign fromResponse(EMMAInAppResponse inAppResponse)
    {
        EMMABannerCampaign inInApp = new EMMABannerCampaign();
        inInApp.setCampaignID(Integer.valueOf(inAppResponse.id));
        inInApp.setCampaignUrl(inAppResponse.url);
        inInApp.setImageURL(inAppResponse.bannerUrl);
        inInApp.setBannerTime(inAppResponse.bannerTime);
        inInApp.setPosition(inAppResponse.position);
        inInApp.setShowOn(inAppResponse.showOn);
        inInApp.setTimes(inAppResponse.bannerMax);
        inInApp.setParams(inAppResponse.params);
        return inInApp;
    }

    /**
     * Rule responses carry the banner fields under their emma_ prefixed names, and canClose counts
     * as true only when it equals 1.
     */
    public static EMMABannerCampaign fromRuleResponse(EMMARuleResponse ruleResponse)
    {
        EMMABannerCampaign inInApp = new EMMABannerCampaign();
        inInApp.setCampaignID(ruleResponse.id);
        inInApp.setCampaignUrl(ruleResponse.url);
        inInApp.setCanClose(ruleResponse.canClose == 1);
        inInApp.setTimes(ruleResponse.emma_banner_max);
        inInApp.setImageURL(ruleResponse.emma_url_banner_sp);
        inInApp.setBannerTime(ruleResponse.emma_banner_time);
        inInApp.setShowOn(ruleResponse.emma_show_on);
        inInApp.setPosition(ruleResponse.emma_position);
        inInApp.setParams(ruleResponse.params);
        return inInApp;
    }

    /**
     * A cap of 0 means unlimited; otherwise it returns false once the stored count reaches the
     * cap. With cap 2 and count 1, a call with inc true stores 2 and returns true, and the next
     * call returns false.
     */
    public Boolean checkTimes(Context context, Boolean inc)
    {
        Integer currentCount = getTimes();
        Integer showed = getTimesShowed(context);
        if (currentCount != 0 && showed >= currentCount)
        {
            Logger2.log(new StringBuilder("Banner ").append(getCampaignID()).append(" reached max times to be shown: ").append(showed).toString());
            return false;
        } else
        {
            if (inc)
            {
                Integer showCount = incTimesShowed(context);
                Logger2.log(new StringBuilder("Banner ").append(getCampaignID()).append(" shown ").append(showCount).append(" times.").toString());
            }
            return true;
        }
    }

    public Integer getBannerTime()
    {
        return bannerTime;
    }

    public String getImageURL()
    {
        return imageURL;
    }

    public Integer getPosition()
    {
        return position;
    }

    /**
     * Parses the stored decimal string, so a campaign that was never shown reads as 0.
     */
    public Integer getTimesShowed(Context context)
    {
        PrefsStore prefs = new PrefsStore(context);
        return Integer.parseInt(prefs.prefs.getString(keyStored, "0"));
    }

    public Integer incTimesShowed(Context context)
    {
        Integer timesShowed = getTimesShowed(context);
        timesShowed++;
        setTimesShowed(context, timesShowed);
        return timesShowed;
    }

    public void setBannerTime(Integer bannerTime)
    {
        this.bannerTime = bannerTime;
    }

    @Override
    public void setCampaignID(Integer campaignID)
    {
        // Updates the counter key as well, so counts from different banners do not mix.
        super.setCampaignID(campaignID);
        setKeyStored(campaignID);
    }

    public void setImageURL(String imageURL)
    {
        this.imageURL = imageURL;
    }

    public void setKeyStored(Integer campaignID)
    {
        keyStored = new StringBuilder().append("EMMA_banner_").append(campaignID).toString();
    }

    public void setPosition(Integer position)
    {
        this.position = position;
    }

    public void setShowOn(Integer showOn)
    {
        this.showOn = showOn;
    }

    /**
     * Writes the count as a string under the current key. apply updates memory at once and
     * persists in the background.
     */
    public void setTimesShowed(Context context, Integer number)
    {
        PrefsStore prefs = new PrefsStore(context);
        String stringNumber = number.toString();
        SharedPreferences.Editor editor = prefs.prefs.edit();

        editor.putString(keyStored, stringNumber);
        editor.apply();
    }

    /**
     * True only for a position of 0 or less, so the default position 1 gives false.
     */
    public Boolean showOnTop()
    {
        return position > 0 ? false : true;
    }

    /**
     * True for a showOn of 0 or less, which includes the default 0.
     */
    public Boolean showOnWebview()
    {
        return showOn > 0 ? false : true;
    }

}
