// Stand-in for the Maps API v1 add-on (com.google.android.maps, not served by the registry): only the members this app calls.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;

/** The user's position from the LocationManager, drawn as a dot; runOnFirstFix runs its Runnables on a new thread. */
public class MyLocationOverlay extends Overlay implements LocationListener {
	private final LocationManager locationManager;
	private final MapView mapView;
	private final ArrayList<Runnable> firstFix = new ArrayList<Runnable>();
	private GeoPoint myLocation;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.mapView = mapView;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean enableMyLocation() {
		boolean enabled = false;
		for (String provider : locationManager.getProviders(true)) {
			try {
				locationManager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
				Location last = locationManager.getLastKnownLocation(provider);
				if (last != null && myLocation == null) onLocationChanged(last);
				enabled = true;
			} catch (SecurityException e) {
				// no location permission for this provider
			}
		}
		return enabled;
	}

	public void disableMyLocation() {
		locationManager.removeUpdates(this);
	}

	public GeoPoint getMyLocation() {
		return myLocation;
	}

	public boolean runOnFirstFix(Runnable runnable) {
		synchronized (firstFix) {
			if (myLocation == null) {
				firstFix.add(runnable);
				return false;
			}
		}
		new Thread(runnable).start();
		return true;
	}

	@Override
	public void onLocationChanged(Location location) {
		myLocation = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
		ArrayList<Runnable> pending;
		synchronized (firstFix) {
			pending = new ArrayList<Runnable>(firstFix);
			firstFix.clear();
		}
		for (Runnable r : pending) new Thread(r).start();
		mapView.postInvalidate();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	/**
	 * Draws only a blue 8 dp dot at the last fix, while the Maps add-on's overlay also draws an
	 * accuracy circle around it.
	 */
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (myLocation == null) return;
		Point p = mapView.getProjection().toPixels(myLocation, null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLUE);
		canvas.drawCircle(p.x, p.y, 8 * mapView.getResources().getDisplayMetrics().density, paint);
	}
}
