/*
 * Gson TypeToken subclass that keeps the HashMap<String, ?> type at runtime; the constructor
 * ignores its controller argument.
 */
package app.emma.features;

import io.emma.android.controllers.EMMADeviceController;

import java.util.HashMap;

public class DeviceMapType extends com.google.gson.reflect.TypeToken<HashMap<String, ?>> {
    public DeviceMapType(EMMADeviceController controller) {
    }
}
