// Stand-in for Huawei HMS Maps 5.x (not served by the registry): only the members this app calls.
package com.huawei.hms.maps;

public class HuaweiMapOptions {
	private boolean liteMode;
	private int mapType = HuaweiMap.MAP_TYPE_NORMAL;

	public HuaweiMapOptions liteMode(boolean enabled) {
		liteMode = enabled;
		return this;
	}

	public int getMapType() {
		return mapType;
	}
}
