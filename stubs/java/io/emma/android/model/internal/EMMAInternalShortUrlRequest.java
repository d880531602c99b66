// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.model.internal;

/** Asks the tracker for the link behind a short link's id on its host. */
public class EMMAInternalShortUrlRequest extends EMMATransmitObject {
	public EMMAInternalShortUrlRequest(String id, String host) {
		setType(getType());
		setAction(getAction());
		getParams().put("short_id", id);
		getParams().put("short_host", host);
	}

	@Override
	public String getType() {
		return "short_url";
	}

	@Override
	public String getAction() {
		return "get";
	}

	@Override
	public boolean removeOnError() {
		return false;
	}

	@Override
	public boolean isImmediateOperation() {
		return true;
	}
}
