// Stand-in for Huawei HMS Maps 5.x (not served by the registry): only the members this app calls.
package com.huawei.hms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
	private final List<LatLng> points = new ArrayList<>();
	private final List<List<LatLng>> holes = new ArrayList<>();
	private int fillColor;
	/**
	 * This defaults to 0 (transparent), whereas HMS Maps draws the stroke black by default.
	 */
	private int strokeColor;

	public PolygonOptions add(LatLng point) {
		points.add(point);
		return this;
	}

	public PolygonOptions addHole(Iterable<LatLng> hole) {
		List<LatLng> copy = new ArrayList<>();
		for (LatLng p : hole) copy.add(p);
		holes.add(copy);
		return this;
	}

	public PolygonOptions fillColor(int color) {
		fillColor = color;
		return this;
	}

	public PolygonOptions strokeColor(int color) {
		strokeColor = color;
		return this;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public List<List<LatLng>> getHoles() {
		return holes;
	}

	public int getFillColor() {
		return fillColor;
	}

	public int getStrokeColor() {
		return strokeColor;
	}
}
