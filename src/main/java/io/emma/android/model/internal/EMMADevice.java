/*
 * Plain holder of device data: id, model, a UUID and its type, plus nested firmware, software and
 * location info, each read and written through a getter and setter pair with no checks or
 * defaults.
 */
package io.emma.android.model.internal;

/**
 * EMMADevice
 */

public class EMMADevice {


    private String                                     deviceId;
    private EMMAFirmwareInfo                           firmwareInfo;
    private EMMAUserLocationInfo                       location;
    private String                                     model;
    private EMMASoftwareInfo                           softwareInfo;
    private String                                     udidType;
    private String                                     uuid;


    public String getDeviceId() {
        return deviceId;
    }

    public EMMAFirmwareInfo getFirmwareInfo() {
        return firmwareInfo;
    }

    public EMMAUserLocationInfo getLocationInfo() {
        return location;
    }

    public String getModel() {
        return model;
    }

    public EMMASoftwareInfo getSoftwareInfo() {
        return softwareInfo;
    }

    public String getUUID() {
        return uuid;
    }

    /**
     * True only for a non-null, non-empty UUID, so an empty string counts as missing just like
     * null.
     */
    public boolean haveUUID() {
        return uuid != null && uuid.length() > 0;
    }

    public String getUdidType() {
        return udidType;
    }

    /**
     * The argument is stored as deviceId and is what getDeviceId returns.
     */
    public void setDeviceId(String installationId){
        this.deviceId = installationId;
    }

    public void setFirmwareInfo(EMMAFirmwareInfo firmwareInfo) {
        this.firmwareInfo = firmwareInfo;
    }

    public void setLocationInfo(EMMAUserLocationInfo locationInfo) {
        this.location = locationInfo;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSoftwareInfo(EMMASoftwareInfo softwareInfo) {
        this.softwareInfo = softwareInfo;
    }

    public void setUUID(String uuid){
        this.uuid = uuid;
    }

    /**
     * Writes the udidType field, which getUdidType returns.
     */
    public void setUidType(String uidType) {
        this.udidType = uidType;
    }
}
