/*
 * Collects device position updates as a location listener, keeps the current fix in
 * userLocationInfo and resolves it to city, state and country with the platform Geocoder on a
 * background task. onLocationChanged stores each accepted fix and starts a GeocodeTask. It stops
 * updates from the second callback onward. The task's onPostExecute then replaces userLocationInfo
 * with the geocoded result. lastLocation is the shared state that decides whether a new fix is
 * accepted.
 */
package io.emma.android.controllers;

import app.emma.features.BaseModule;
import app.emma.features.LocationListenerAdapter;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;

import lib.sdk.internal.utils.Logger2;

import io.emma.android.model.internal.EMMAUserLocationInfo;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class EMMALocationController extends BaseModule implements LocationListener {

	public enum EMMALocationState {
		kEMMALocationStarted, kEMMALocationDisabled, kEMMALocationFound
	}

	public LocationManager locationManager;
	public EMMAUserLocationInfo userLocationInfo;
	public Location lastLocation;

	/**
	 * Fetches the LocationManager but registers nothing; the callbacks below arrive only after
	 * this object is registered as a listener.
	 */
	public EMMALocationController(EMMAController controller) {
		super(controller);
		locationManager = (LocationManager) controller.context
				.getSystemService(Context.LOCATION_SERVICE);
		userLocationInfo = new EMMAUserLocationInfo();
	}

	@Override
	public void onLocationChanged(Location location) {
		// True only on the first callback; it must be captured before lastLocation is updated
		// below, or it would always read false.
		boolean needsUpdateServer = lastLocation == null;

		// Geocode again only for the first location or after an hour
		if (lastLocation == null
				|| location.getTime() - lastLocation.getTime() > 1000 * 60 * 60) {
			// Example: a first fix at time 0 is accepted; a later fix at 4,000,000 ms is accepted
			// again because the gap exceeds 3,600,000 ms, while one at 1,800,000 ms is not.
			lastLocation = location;

			// Coordinates go into the current object at once; it is swapped for the task's result
			// when geocoding finishes.
			userLocationInfo.setLocation(location);
			GeocodeTask task = new GeocodeTask(new LocationListenerAdapter(this));
			task.execute(lastLocation);
		}

		if (!needsUpdateServer) {
			EMMALocationState kEMMALocationFound = EMMALocationController.EMMALocationState.kEMMALocationFound;
			// Runs from the second callback on, so at most two fixes are handled per registration;
			// the second is geocoded only if it is more than an hour newer than the first.
			locationManager.removeUpdates(this);
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public interface LocationCallback {
	}

	public class GeocodeTask extends
			AsyncTask<Location, Void, EMMAUserLocationInfo> {

		/**
		 * The English locale makes the returned place names English regardless of device language.
		 */
		public Geocoder geocoder = new Geocoder(controller.context, Locale.ENGLISH);
		public LocationCallback callback;

		public GeocodeTask(LocationCallback callback) {
			this.callback = callback;
		}

		@Override
		public EMMAUserLocationInfo doInBackground(Location... params) {
			EMMAUserLocationInfo geoUserLocationInfo = new EMMAUserLocationInfo();
			geoUserLocationInfo.setLocation(params[0]);

			List<Address> addresses = null;

			try {
				// Asks for up to 10 addresses; on IOException or IllegalArgumentException
				// addresses stays null and the result carries only the location.
				addresses = geocoder.getFromLocation(geoUserLocationInfo
						.getLocation().getLatitude(), geoUserLocationInfo
						.getLocation().getLongitude(), 10);
			} catch (IOException e) {
				Logger2.logError("Geocoding Service not available", e);
			} catch (IllegalArgumentException ex) {
				Logger2.logError("Invalid location used", ex);
			}

			if (addresses != null && addresses.size() > 0) {
				// Use the first address that describes an area rather than a street
				for (Address address : addresses) {
					// Picks the first address with no street, house number or postal code; if none
					// qualify, city, state and country stay unset.
					if (address.getThoroughfare() == null
							&& address.getSubThoroughfare() == null
							&& address.getPostalCode() == null) {
						geoUserLocationInfo.setCity(address.getLocality());
						geoUserLocationInfo.setState(address.getAdminArea());
						geoUserLocationInfo.setCountry(address.getCountryName());
						break;
					}
				}
			}

			return geoUserLocationInfo;
		}

		@Override
		public void onPostExecute(EMMAUserLocationInfo result) {
			// Runs on the main thread after doInBackground. The callback must be a
			// LocationListenerAdapter or the cast below throws ClassCastException. The
			// userLocationInfo of the controller held by the adapter is then replaced by result.
			super.onPostExecute(result);
			((LocationListenerAdapter) this.callback).locationController.userLocationInfo = result;
		}

	}
}
