// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.net;

import java.util.Map;

/** One form request of RequestManager: its parameters, how to read its answer, and its failures. */
public class EMMARequestDetails {
	public final Map<String, String> parameters;
	/** 0: the answer is JSON; 1: the answer is a status code. */
	public final int responseType;
	/** What the request is (4 the user update, 8 an error report, 11 a push opened ...). */
	public final int idws;
	/** The request's number, counted over the app's life. */
	public final int tag;
	public int numError;
	public int errorType;
	public boolean needToRepeat;
	public String response;

	public EMMARequestDetails(Map<String, String> parameters, int responseType, int idws, int tag) {
		this.parameters = parameters;
		this.responseType = responseType;
		this.idws = idws;
		this.tag = tag;
	}
}
