// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.net;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.emma.features.DeepLinkHandler;
import app.nav.ViewExtensions;

/** A communication's web view client: a link that is not a web page opens as a deep link. */
public class EMMAWebViewClient extends WebViewClient {
	protected final Context context;

	public EMMAWebViewClient(Context context) {
		this.context = context;
	}

	/** Told after a link left the web view for the app or another one. */
	public void onDeepLinkOpened() {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (ViewExtensions.isWebUrl(url)) return false;
		new DeepLinkHandler(context).openUrl(url);
		onDeepLinkOpened();
		return true;
	}
}
