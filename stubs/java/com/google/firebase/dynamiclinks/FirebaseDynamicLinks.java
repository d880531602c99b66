// Stand-in for Firebase Dynamic Links (not served by the registry): only the members this app calls.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
	private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

	public static FirebaseDynamicLinks getInstance() {
		return instance;
	}

	/** The link an opened intent carries (its data URI); null data gives a null result. */
	public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
		return Tasks.forResult(intent == null || intent.getData() == null ? null : new PendingDynamicLinkData(intent.getData()));
	}
}
