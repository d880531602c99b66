// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.model;

import io.emma.android.model.internal.EMMARuleResponse;

/** A strip: a line of text over the status bar, in its colours, for a time. */
public class EMMAStripCampaign extends EMMACampaign {
	private String message;
	private String backgroundColor;
	private String textColor;
	private long shownTime;

	public EMMAStripCampaign() {
		super(EMMACampaign.Type.STRIP);
	}

	public static EMMAStripCampaign fromRuleResponse(EMMARuleResponse ruleResponse) {
		EMMAStripCampaign strip = new EMMAStripCampaign();
		strip.setCampaignID(ruleResponse.id);
		strip.setCampaignUrl(ruleResponse.url);
		strip.setTimes(ruleResponse.times);
		strip.setParams(ruleResponse.params);
		strip.message = ruleResponse.emma_message;
		strip.backgroundColor = ruleResponse.emma_background_color;
		strip.textColor = ruleResponse.emma_text_color;
		strip.shownTime = ruleResponse.emma_shown_time == null ? 0L : ruleResponse.getStripShownTime();
		return strip;
	}

	public String getMessage() {
		return message;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public String getTextColor() {
		return textColor;
	}

	/** Milliseconds the strip stays; 0 keeps it until it is dismissed. */
	public long getShownTime() {
		return shownTime;
	}
}
