// Stand-in for the Maps API v1 add-on (com.google.android.maps, not served by the registry): only the members this app calls.
package com.google.android.maps;

/** A point in microdegrees (degrees * 1E6), latitude first. */
public class GeoPoint {
	private final int latitudeE6;
	private final int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}
}
