// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.enums;

/** The push service a token comes from. */
public enum EMMAPushType {
	FCM("fcm"),
	HMS("hms");

	private final String type;

	EMMAPushType(String type) {
		this.type = type;
	}

	public String get() {
		return type;
	}
}
