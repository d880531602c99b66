// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.model;

import app.callback.UrlListener;

/** A request for the native ads of a template. */
public class EMMANativeAdRequest {
	private String templateId;
	private String label;
	private boolean batch;
	private String customId;
	private UrlListener requestListener;

	public String getTemplateId() {
		return templateId;
	}

	public String getLabel() {
		return label;
	}

	public boolean isBatch() {
		return batch;
	}

	public String getCustomId() {
		return customId;
	}

	public UrlListener getRequestListener() {
		return requestListener;
	}
}
