// Stand-in for Huawei HMS Maps 5.x (not served by the registry): only the members this app calls.
package com.huawei.hms.maps.model;

import com.huawei.hms.maps.HuaweiMap;

import java.util.List;

public final class Polygon {
	private final HuaweiMap map;
	private final PolygonOptions options;

	public Polygon(HuaweiMap map, PolygonOptions options) {
		this.map = map;
		this.options = options;
	}

	public List<LatLng> getPoints() {
		return options.getPoints();
	}

	public List<List<LatLng>> getHoles() {
		return options.getHoles();
	}

	public int getFillColor() {
		return options.getFillColor();
	}

	public void remove() {
		map.removePolygon(this);
	}
}
