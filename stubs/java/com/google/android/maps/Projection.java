// Stand-in for the Maps API v1 add-on (com.google.android.maps, not served by the registry): only the members this app calls.
package com.google.android.maps;

import android.graphics.Point;

/** Converts between GeoPoints and the MapView's pixels (Web Mercator, 256 px tiles). */
public class Projection {
	private final MapView map;

	Projection(MapView map) {
		this.map = map;
	}

	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) out = new Point();
		double size = map.worldSize();
		out.x = (int) Math.round(worldX(in.getLongitudeE6(), size) - worldX(map.center.getLongitudeE6(), size) + map.getWidth() / 2.0);
		out.y = (int) Math.round(worldY(in.getLatitudeE6(), size) - worldY(map.center.getLatitudeE6(), size) + map.getHeight() / 2.0);
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		double size = map.worldSize();
		double wx = worldX(map.center.getLongitudeE6(), size) + x - map.getWidth() / 2.0;
		double wy = worldY(map.center.getLatitudeE6(), size) + y - map.getHeight() / 2.0;
		double lon = wx / size * 360 - 180;
		double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
		return new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6));
	}

	private static double worldX(int lonE6, double size) {
		return (lonE6 / 1E6 + 180) / 360 * size;
	}

	private static double worldY(int latE6, double size) {
		double sin = Math.sin(Math.toRadians(latE6 / 1E6));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
	}
}
