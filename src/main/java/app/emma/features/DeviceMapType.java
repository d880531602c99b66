package app.emma.features;

import io.emma.android.controllers.EMMADeviceController;

import java.util.HashMap;

/**
 * Typed on HashMap<String, ?>; the constructor keeps no state from its argument.
 */
public class DeviceMapType extends y.g.d.a0.a_2<HashMap<String, ?>> {
    public DeviceMapType(EMMADeviceController controller) {
    }
}
