/*
 * Models a coupon as a campaign whose fields Gson reads from JSON. Each field is bound to an
 * upper-case JSON key through its annotation. The campaign ID reported to shared campaign code is
 * the coupon ID, not the base class field.
 */
package io.emma.android.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class EMMACoupon extends EMMACampaign
{
    /**
     * Bound to the JSON key ID and also returned as the campaign ID.
     */
    @SerializedName("ID")
    private int couponId;

    @SerializedName("TITLE")
    private String title;

    @SerializedName("MAX_REDEEM")
    private int maxRedeem;

    @SerializedName("OFFER_CODE")
    private String offerCode;

    /**
     * BEGIN and END are read as dates, so how they parse depends on the Gson instance's date
     * settings.
     */
    @SerializedName("BEGIN")
    private Date dateBegin;

    @SerializedName("CURRENT_REDEEMS")
    private int currentRedemms;

    @SerializedName("DESCRIPTION")
    private String description;

    @SerializedName("IMAGE_URL")
    private String imageUrl;

    @SerializedName("END")
    private Date dateEnd;

    /**
     * Sets the type to COUPON. setCampaignID still writes the base field, but getCampaignID
     * ignores it.
     */
    public EMMACoupon()
    {
        super(Type.COUPON);
    }

    /**
     * Boxes couponId, so a coupon with no ID reports 0, never null.
     */
    @Override
    public Integer getCampaignID()
    {
        return couponId;
    }

    public int getCouponId()
    {
        return couponId;
    }

    public int getCurrentRedemms()
    {
        return currentRedemms;
    }

    public Date getDateBegin()
    {
        return dateBegin;
    }

    public Date getDateEnd()
    {
        return dateEnd;
    }

    public String getDescription()
    {
        return description;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public int getMaxRedeem()
    {
        return maxRedeem;
    }

    public String getOfferCode()
    {
        return offerCode;
    }

    public String getTitle()
    {
        return title;
    }

    public void setCouponId(int couponId)
    {
        this.couponId = couponId;
    }

    public void setCurrentRedemms(int currentRedemms)
    {
        this.currentRedemms = currentRedemms;
    }

    public void setDateBegin(Date dateBegin)
    {
        this.dateBegin = dateBegin;
    }

    public void setDateEnd(Date dateEnd)
    {
        this.dateEnd = dateEnd;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setMaxRedeem(int maxRedeem)
    {
        this.maxRedeem = maxRedeem;
    }

    public void setOfferCode(String offerCode)
    {
        this.offerCode = offerCode;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
