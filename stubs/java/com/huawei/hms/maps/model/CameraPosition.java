// Stand-in for Huawei HMS Maps 5.x (not served by the registry): only the members this app calls.
package com.huawei.hms.maps.model;

public final class CameraPosition {
	public final LatLng target;
	public final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
