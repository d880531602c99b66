/*
 * Location callback that only keeps the location controller it was constructed with; it defines no
 * behaviour of its own.
 */
package app.emma.features;

import io.emma.android.controllers.EMMALocationController;

public class LocationListenerAdapter implements EMMALocationController.LocationCallback {

    public final EMMALocationController locationController;

    public LocationListenerAdapter(EMMALocationController controller) {
        locationController = controller;
    }
}
