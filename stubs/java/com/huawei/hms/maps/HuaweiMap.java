// Stand-in for Huawei HMS Maps 5.x (not served by the registry): only the members this app calls.
// A plain map object with no renderer: it keeps its markers, polygons, camera and listeners, and stops its camera
// (calling the idle listener) after each move, as a map does once its animation ends.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.Polygon;
import com.huawei.hms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class HuaweiMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnCameraIdleListener {
		void onCameraIdle();
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private int mapType = MAP_TYPE_NORMAL;
	private CameraPosition camera = new CameraPosition(new com.huawei.hms.maps.model.LatLng(0, 0), 2f);
	private OnCameraIdleListener idleListener;
	private OnMarkerClickListener markerClickListener;
	private final List<Marker> markers = new ArrayList<>();
	private final List<Polygon> polygons = new ArrayList<>();

	public void setMapType(int type) {
		mapType = type;
	}

	public int getMapType() {
		return mapType;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		return marker;
	}

	public Polygon addPolygon(PolygonOptions options) {
		Polygon polygon = new Polygon(this, options);
		polygons.add(polygon);
		return polygon;
	}

	public void removeMarker(Marker marker) {
		markers.remove(marker);
	}

	public void removePolygon(Polygon polygon) {
		polygons.remove(polygon);
	}

	public void clear() {
		markers.clear();
		polygons.clear();
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.applyTo(camera);
		if (idleListener != null) idleListener.onCameraIdle();
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void setOnCameraIdleListener(OnCameraIdleListener listener) {
		idleListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** The markers on the map, in the order they were added. */
	public List<Marker> getMarkers() {
		return new ArrayList<>(markers);
	}

	public List<Polygon> getPolygons() {
		return new ArrayList<>(polygons);
	}

	/** A tap on a marker, as the device reports it. */
	public boolean onMarkerTapped(Marker marker) {
		return markerClickListener != null && markerClickListener.onMarkerClick(marker);
	}
}
