// Stand-in for the Maps API v1 add-on (com.google.android.maps, not served by the registry): only the members this app calls.
package com.google.android.maps;

/** Moves and zooms a MapView; callable from any thread. */
public class MapController {
	private final MapView map;

	MapController(MapView map) {
		this.map = map;
	}

	public int setZoom(int zoom) {
		map.zoom = Math.max(1, Math.min(21, zoom));
		map.postInvalidate();
		return map.zoom;
	}

	public void animateTo(GeoPoint point) {
		if (point == null) return;
		map.center = point;
		map.postInvalidate();
	}

	/** Picks the closest zoom at which both spans (microdegrees) fit into the view. */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int zoom = 21;
		while (zoom > 1 && (span(lonSpanE6, zoom) > map.getWidth() || span(latSpanE6, zoom) > map.getHeight())) zoom--;
		setZoom(zoom);
	}

	private static double span(int spanE6, int zoom) {
		return Math.abs(spanE6) / 1E6 / 360 * (256 << zoom);
	}
}
