/*
 * Base for requests sent to the listener. Every parameter lives in one params map keyed by server
 * names from EMMAKeysController, and it is filled by setValue, setDevice and subclass code. The
 * constructor stamps the time, adds the impression flag for check actions or event types, and
 * assigns a random UUID as the id. Subclasses supply type and action through overrides or the
 * setters, and answer the two abstract flags.
 */
package io.emma.android.model.internal;

import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.controllers.EMMAKeysController.ServerKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import sdk.core.internal.logging.Logger;

/**
 * Internal abstraction to describe EMMA events in the way the listener accepts them
 */
public abstract class EMMATransmitObject {

    /**
     * Type of the Operation
     */
    private String type;

    /**
     * Operation that should be executed
     */
    private String action;

    /**
     * Keys are server names, not ServerKey constants. setValue and getValue translate them, while
     * callers of getParams write raw names directly.
     */
    private Map<String, Object> params = new HashMap<>();

    private String id;

    /**
     * @return Type of the Operation
     */
    public String getType() {
        if (type != null) {
            return type;
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public String getAction() {
        String result = action;
        if (result == null) {
            throw new UnsupportedOperationException();
        } else {
            return result;
        }
    }

    /**
     * This runs before any subclass constructor body and before setType or setAction can be
     * called, so both fields are still null here. getAction and getType only return without
     * throwing when a subclass overrides them.
     */
    public EMMATransmitObject(){
        setValue(ServerKey.TIMESTAMP, getTimeStamp());

        // Once the SDK tries to create a check action or an event type,
        // the flag EMMA_IMPRESSION_DELEGATE is added as a true value
        String action = getAction();
        // Because of short-circuit evaluation, getType is only consulted when the action is not
        // "check".
        if("check".equals(action) || "event".equals(getType())) {
            setValue(ServerKey.EMMA_IMPRESSION_DELEGATE, true);
        }

        // Assigning unique identifier to the current object
        id = UUID.randomUUID().toString();
    }

    private String getTimeStamp() {
        Date dt = new Date();
        // The first pattern is replaced at once. Output uses the default time zone and a 24-hour
        // clock, in the form year-month-day hours:minutes:seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
        return sdf.format(dt);
    }

    public Map<String, Object> getAttributtes() {
        // This is an unchecked cast. It returns null when no attributes were set, including when
        // setAttributes got null, since setValue drops nulls.
        return (Map<String, Object>) getValue(ServerKey.EVENT_ATTRIBUTES);
    }

    public abstract boolean removeOnError();

    public abstract boolean isImmediateOperation();

    public String getId() {
        return id;
    }

    /**
     * Basic parameters for each operation
     */
    public Map<String, Object> getParams() {
        return params;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAttributes(Map<String, Object> attributes) {
        setValue(ServerKey.EVENT_ATTRIBUTES, attributes);
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Device information
     */
    public void setDevice(EMMADevice device) {
        setValue(ServerKey.UDID, device.getUUID());
        setValue(ServerKey.UDID_TYPE, device.getUdidType());
        // UDID and DEVICE_ID both take the same UUID value.
        setValue(ServerKey.DEVICE_ID, device.getUUID());
        setValue(ServerKey.DEVICE, device.getModel());
        setValue(ServerKey.APP_VERSION, device.getSoftwareInfo().getAppVersion());
        setValue(ServerKey.SDKBUILD, device.getSoftwareInfo().getSdkBuild());
        setValue(ServerKey.LANGUAGE, device.getSoftwareInfo().getLanguage());
        setValue(ServerKey.OS_VERSION, device.getFirmwareInfo().getOsVersion());
        setValue(ServerKey.OS_BUILD, device.getFirmwareInfo().getOsBuild());
        // Location keys are only added when location info exists, and setValue skips any of them
        // that is null.
        if (device.getLocationInfo() != null) {
            setValue(ServerKey.LATITUDE, device.getLocationInfo().getLocation().getLatitude());
            setValue(ServerKey.LONGITUDE, device.getLocationInfo().getLocation().getLongitude());
            setValue(ServerKey.CITY, device.getLocationInfo().getCity());
            setValue(ServerKey.COUNTRY, device.getLocationInfo().getCountry());
            setValue(ServerKey.STATE, device.getLocationInfo().getState());
        }
    }

    /**
     * Sets the value mapped with predefined key
     */
    public void setValue(ServerKey key, Object value) {
        // A null value leaves the map untouched, so an earlier value for that key stays in place,
        // and only a log line is written.
        if (value != null) {
            params.put(EMMAKeysController.getInstance().getServerValue(key), value);
        } else {
            Logger.log("Cannot assign null value for " +
                    EMMAKeysController.getInstance().getServerValue(key));
        }
    }

    /**
     * Returns the value mapped with predefined key
     */
    public Object getValue(ServerKey key) {
        return params.get(EMMAKeysController.getInstance().getServerValue(key));
    }

}
