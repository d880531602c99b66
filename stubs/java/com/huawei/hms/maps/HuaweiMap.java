// Stand-in for Huawei HMS Maps 5.x (not served by the registry): only the members this app calls.
package com.huawei.hms.maps;

public class HuaweiMap {
	public static final int MAP_TYPE_NORMAL = 1;
	private int mapType = MAP_TYPE_NORMAL;

	public void setMapType(int type) {
		mapType = type;
	}

	public int getMapType() {
		return mapType;
	}
}
