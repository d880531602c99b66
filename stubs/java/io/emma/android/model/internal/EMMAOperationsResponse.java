// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.model.internal;

import java.util.List;

/** The tracker's answer: its status and one status per object sent. */
public class EMMAOperationsResponse {
	public int status;
	public List<EMMAOperationStatusResponse> operations;
}
