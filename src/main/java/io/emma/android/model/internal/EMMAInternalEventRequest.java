/*
 * Turns an event into a transmit object of type "event" and action "none", storing the event name
 * cut to 255 characters and, for rule events, a rules marker. Rule events and events whose string
 * attributes contain "e_click_engagement" are reported as immediate, and only rule events are
 * removed on error.
 */
package io.emma.android.model.internal;

import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.model.EMMAEventRequest;

import java.util.Collection;
import java.util.HashMap;

/**
 * EMMAInternalEventRequest
 */
public class EMMAInternalEventRequest extends EMMAObservableTransmitObject {

    private              boolean                            isRule = false;

    /**
     * Calling this constructor always throws UnsupportedOperationException, so instances come from
     * the constructors that take a device.
     */
    public EMMAInternalEventRequest() {
        throw new UnsupportedOperationException();
    }

    /**
     * Clean event name, truncating it to 255 characters
     * @param eventName the event name
     * @return the event name with at most 255 characters
     */
    private String cleanName(String eventName) {
        // A 300-character name keeps characters 0 to 254, exactly 255; names of 255 characters or
        // fewer pass unchanged.
        if (eventName.length() > 255)
            return eventName.substring(0, 255);
        else
            return eventName;
    }

    /**
     * @return true if any string attribute contains "e_click_engagement"
     */
    private boolean hasImmediateAttributes() {
        // Only String values are checked; numbers, booleans or other objects never make the event
        // immediate.
        Collection<Object> attributesAux = getAttributtes().values();
        for (Object value : attributesAux) {
            if (value instanceof String) {
                String stringValue = (String) value;
                if (stringValue.contains("e_click_engagement")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setIsRule(boolean isRule) {
        this.isRule = isRule;
    }

    @Override
    public boolean isImmediateOperation() {
        return isRule() || hasImmediateAttributes();
    }

    public boolean isRule() {
        return isRule;
    }

    @Override
    public boolean removeOnError() {
        return isRule();
    }

    @Override
    public String getType() {
        return "event";
    }

    @Override
    public String getAction() {
        return "none";
    }

    public void setRule(boolean isRule) {
        // The EMMA_RULES value "1" is written only when true; passing false changes the flag but
        // leaves any earlier "1" in the values.
        if(isRule) {
            setValue(EMMAKeysController.ServerKey.EMMA_RULES, "1");
        }
        this.isRule = isRule;
    }

    public EMMAInternalEventRequest(EMMADevice device, String eventToken, boolean fromRule) {
        isRule = fromRule;
        setAttributes(new HashMap<String, Object>());

        setDevice(device);
        eventToken = cleanName(eventToken);
        setValue(EMMAKeysController.ServerKey.EVENT_NAME, eventToken);
        setType("event");
        setAction("none");
    }

    public EMMAInternalEventRequest(EMMADevice device, EMMAEventRequest eventRequest) {
        // Builds the base event from the request token with fromRule false, then copies listener,
        // attributes and custom id only when the request supplies them, so absent values keep what
        // the base constructor set.
        this(device, eventRequest.getToken(), false);

        if(eventRequest.getRequestListener() != null) {
            setRequestListener(eventRequest.getRequestListener());
        }

        if(eventRequest.getAttributes() != null) {
            setAttributes(eventRequest.getAttributes());
        }

        if (eventRequest.getCustomId() != null) {
            setCustomId(eventRequest.getCustomId());
        }

    }
}
