// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.enums;

/** The install-referrer service a referrer is read from. */
public enum EMMAReferrerType {
	GOOGLE,
	HUAWEI,
	NONE
}
