// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.model;

/** The campaign of an opened push: its message, its tag and its rich URL. */
public class EMMAPushCampaign extends EMMACampaign {
	private String message;
	private String tag;

	public EMMAPushCampaign(int campaignID) {
		super(EMMACampaign.Type.PUSH);
		setCampaignID(campaignID);
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
