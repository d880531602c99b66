// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.interfaces;

import io.emma.android.model.EMMACampaign;

/** What a communication's screen reports: impressions, clicks and its listeners' calls. */
public interface CommunicationCallback {
	void onImpression(int communicationId, String campaignID);

	void onClick(int communicationId, String campaignID);

	void invokeCloseListener(EMMACampaign campaign);

	void invokeHideListeners(EMMACampaign campaign);

	void invokeShownListeners(EMMACampaign campaign);
}
