// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.model.internal;

/** The device's system: its version ("Android 14") and build id. */
public class EMMAFirmwareInfo {
	private final String osVersion;
	private final String osBuild;

	public EMMAFirmwareInfo(String osVersion, String osBuild) {
		this.osVersion = osVersion;
		this.osBuild = osBuild;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getOsBuild() {
		return osBuild;
	}
}
