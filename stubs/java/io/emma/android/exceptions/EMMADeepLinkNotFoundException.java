// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.exceptions;

/** No activity handles the deep link. */
public class EMMADeepLinkNotFoundException extends EMMADeepLinkException {
	public EMMADeepLinkNotFoundException(String message) {
		super(message);
	}
}
