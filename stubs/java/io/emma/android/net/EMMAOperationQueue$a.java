// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.net;

import app.callback.Flag;
import io.emma.android.model.internal.EMMAOperation;

/** The queue's listener for one tracker call (OperationCallback). */
public class EMMAOperationQueue$a implements Flag {
	public final EMMAOperationQueue this$0;

	public EMMAOperationQueue$a(EMMAOperationQueue queue) {
		this.this$0 = queue;
	}

	/** The call failed, or the tracker answered with a server error (error null). */
	public void a(EMMAOperation operation, Throwable error) {
		this$0.failed(operation, error);
	}
}
