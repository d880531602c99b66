// Stand-in for Glide 4.11 (not served by the registry): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
	private Glide() {
	}

	public static RequestManager with(Context context) {
		return new RequestManager();
	}
}
