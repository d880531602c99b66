// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.model.internal;

/** The app's version, the SDK's build and the device's language. */
public class EMMASoftwareInfo {
	private String appVersion;
	private String sdkBuild;
	private String language;

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getSdkBuild() {
		return sdkBuild;
	}

	public void setSdkBuild(String sdkBuild) {
		this.sdkBuild = sdkBuild;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
