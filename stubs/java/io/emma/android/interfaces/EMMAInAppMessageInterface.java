// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.interfaces;

import io.emma.android.model.EMMACampaign;

/** Told when an in-app communication is shown, hidden or closed. */
public interface EMMAInAppMessageInterface {
	void onShown(EMMACampaign campaign);

	void onHide(EMMACampaign campaign);

	void onClose(EMMACampaign campaign);
}
