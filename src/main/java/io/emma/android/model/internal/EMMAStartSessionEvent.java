/*
 * Session-start request: the parent receives the device and the server name of the start-session
 * key, and RETRIEVE_CONFIG is set to "1".
 */
package io.emma.android.model.internal;

import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.controllers.EMMAKeysController.ServerKey;

/**
 * Session Start event model
 */
public class EMMAStartSessionEvent extends EMMAInternalEventRequest {

    public EMMAStartSessionEvent(EMMADevice device) {
        super(device, EMMAKeysController.getInstance().getServerValue(ServerKey.START_SESSION), true);
        setValue(ServerKey.RETRIEVE_CONFIG, "1");
    }

}
