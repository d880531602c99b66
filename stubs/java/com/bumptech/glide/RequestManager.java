// Stand-in for Glide 4.11 (not served by the registry): only the members this app calls.
package com.bumptech.glide;

public final class RequestManager {
	public RequestBuilder load(String url) {
		return new RequestBuilder(url);
	}

	public RequestBuilder load(android.net.Uri uri) {
		return new RequestBuilder(uri == null ? null : uri.toString());
	}
}
