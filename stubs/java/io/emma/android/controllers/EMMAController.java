// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.controllers;

import android.content.Context;

public class EMMAController {
	public final Context context;

	public EMMAController(Context context) {
		this.context = context;
	}
}
