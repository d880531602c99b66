// Stand-in for Huawei HMS Maps 5.x (not served by the registry): only the members this app calls.
package com.huawei.hms.maps.model;

import com.huawei.hms.maps.HuaweiMap;

public final class Marker {
	private final HuaweiMap map;
	private final LatLng position;
	private String title;
	private BitmapDescriptor icon;
	private Object tag;
	private boolean visible = true;

	public Marker(HuaweiMap map, MarkerOptions options) {
		this.map = map;
		this.position = options.position;
		this.title = options.title;
		this.icon = options.icon;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * This only records the flag, whereas HMS Maps also hides or shows the marker on the map.
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void remove() {
		map.removeMarker(this);
	}
}
