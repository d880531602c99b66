/*
 * Gathers identifiers and descriptive data for the current device into an EMMADevice and persists
 * them through the attribution manager's preferences. The constructor picks Google or Huawei
 * services and fills in the model, firmware, software and ids through initDevice.
 * fetchAdvertisingId later either reuses a stored advertising id or runs AdvertisingIdTask on a
 * new thread. That task tries the platform advertising id and falls back to an MD5 hash of device
 * properties, and both paths end in the controller's onUdidReady. saveInternalData and
 * addLocationParams feed device data into stored JSON and into request parameters.
 */
package io.emma.android.controllers;

import app.emma.features.AttributionManager;
import app.emma.features.BaseModule;
import app.emma.features.ConfigStore;
import emma.sdk.core.log.Logger;
import app.nav.ViewExtensions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import io.emma.android.model.internal.EMMADevice;
import io.emma.android.model.internal.EMMAFirmwareInfo;
import io.emma.android.model.internal.EMMASoftwareInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EMMADeviceController extends BaseModule {
    public EMMADevice device;
    /**
     * Chosen once in the constructor and passed to each AdvertisingIdTask.
     */
    public DeviceType deviceType;
    public EMMALocationController locationController;

    public enum DeviceType {
        ANDROID,
        HUAWEI
    }

    /**
     * Records which kind of identifier produced the stored udid; get returns the lowercase text
     * saved under EMMAUdidType.
     */
    public enum UdidType {
        GAID("gaid"),
        AUTO("auto"),
        OAID("oaid");

        private final String type;

        UdidType(String type) {
            this.type = type;
        }

        public String get() {
            return type;
        }
    }

    public EMMADeviceController(EMMAController emmaController) {
        super(emmaController);
        this.locationController = new EMMALocationController(emmaController);
        this.device = new EMMADevice();
        // Google services win when present. Huawei is chosen only when Google services are absent
        // and Huawei's are present, and a device with neither is treated as ANDROID.
        this.deviceType = ViewExtensions.hasGoogleServices(this.controller.context) ? DeviceType.ANDROID : ViewExtensions.hasHuaweiServices(this.controller.context) ? DeviceType.HUAWEI : DeviceType.ANDROID;
        // Must come after device is created, because initDevice fills that object.
        initDevice();
    }

    /**
     * Resolves the udid away from the caller's thread, since fetchAdvertisingId starts it on a new
     * Thread and the advertising id clients block while they query the services.
     */
    public class AdvertisingIdTask implements Runnable {
        public DeviceType deviceType;

        public AdvertisingIdTask(DeviceType deviceType) {
            this.deviceType = deviceType;
        }

        public final String getGoogleAdvertisingId(Context context) throws Exception {
            // Looking the client up by name first means a missing library fails here with an
            // exception, which run catches and turns into the fallback id. A null result means ad
            // tracking is limited, and that also leads to the fallback.
            Class<?> clientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Object info = clientClass.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            Boolean limitAdTracking = (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled", new Class[0]).invoke(info, new Object[0]);
            if (!(limitAdTracking != null && limitAdTracking.booleanValue())) {
                return com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            }
            return null;
        }

        public final String getHuaweiAdvertisingId(Context context) throws Exception {
            // Same steps as the Google lookup, run against the Huawei client.
            Class<?> clientClass = Class.forName("com.huawei.hms.ads.identifier.AdvertisingIdClient");
            Object info = clientClass.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            Boolean limitAdTracking = (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled", new Class[0]).invoke(info, new Object[0]);
            if (!(limitAdTracking != null && limitAdTracking.booleanValue())) {
                return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            }
            return null;
        }

        @Override
        public void run() {
            Context context = EMMADeviceController.this.controller.context;
            if (context != null) {
                // Starts as AUTO and switches to GAID or OAID only while an advertising id is
                // being tried; a null result resets it to AUTO below.
                UdidType udidType = UdidType.AUTO;
                MessageDigest digest = null;
                String udid;
                try {
                    if (DeviceType.ANDROID == deviceType) {
                        udidType = UdidType.GAID;
                        udid = getGoogleAdvertisingId(context);
                    } else if (DeviceType.HUAWEI == deviceType) {
                        udidType = UdidType.OAID;
                        udid = getHuaweiAdvertisingId(context);
                    } else {
                        udid = null;
                    }
                } catch (Throwable e) {
                    Logger.warning("Error recovering Google AID:" + e.getLocalizedMessage(), null);
                    udid = null;
                }
                if (udid == null) {
                    udidType = UdidType.AUTO;
                    // Fall back to an MD5 hash of build properties, android id and MAC address
                    String buildInfo;
                    try {
                        // Each build property adds only the last digit of its length. For example,
                        // a six-character BRAND adds "6" and a twelve-character MODEL adds "2",
                        // giving a short digit string after the fixed prefix.
                        buildInfo = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10
                                + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                                + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                                + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                                + Build.USER.length() % 10;
                    } catch (Exception e) {
                        Logger.error(e.getMessage(), null);
                        buildInfo = null;
                    }
                    String androidId;
                    try {
                        androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    } catch (Exception e) {
                        Logger.error(e.getMessage(), null);
                        androidId = null;
                    }
                    String macAddress;
                    try {
                        macAddress = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo().getMacAddress();
                    } catch (Exception e) {
                        Logger.error(e.getMessage(), null);
                        macAddress = null;
                    }
                    // A part that failed is null and is joined in as the text "null", so the hash
                    // is still computed from the other parts.
                    String rawId = buildInfo + androidId + macAddress;
                    try {
                        digest = MessageDigest.getInstance("MD5");
                    } catch (NoSuchAlgorithmException e) {
                        Logger.exception(e);
                    }
                    byte[] bytes = rawId.getBytes();
                    digest.update(bytes, 0, rawId.length());
                    byte[] hash = digest.digest();
                    String hex = "";
                    // Each hash byte is masked to 0..255 and written as two hex digits, with a
                    // zero added before values up to 15: 10 becomes "0a" and 200 becomes "c8". The
                    // 16 MD5 bytes give a 32-character id, which is then uppercased.
                    for (int i = 0; i < hash.length; i++) {
                        int value = hash[i] & 0xff;
                        if (value <= 15) {
                            hex = hex + "0";
                        }
                        hex = hex + Integer.toHexString(value);
                    }
                    udid = hex.toUpperCase();
                }
                // The id type and the udid are stored in two separate edits, and onUdidReady is
                // called only after both are written.
                AttributionManager attributionManager = EMMADeviceController.this.controller.attributionManager;
                String typeName = udidType.get();
                SharedPreferences.Editor editor = attributionManager.preferenceStore.prefs.edit();
                editor.putString("EMMAUdidType", typeName);
                editor.apply();
                SharedPreferences.Editor editor2 = EMMADeviceController.this.controller.attributionManager.preferenceStore.prefs.edit();
                editor2.putString("eMMa_GoogleAID", udid);
                editor2.apply();
                Logger.debug("Obtained new udid:  " + udid + " type:" + udidType.get());
                EMMADeviceController.this.controller.onUdidReady();
            }
        }
    }

    /**
     * Merges the given entries into the JSON stored under eMMa_Internal_Data, replacing keys that
     * already exist, and passes the result to the attribution manager. An empty stored value
     * starts a new object, and a stored value that is not valid JSON throws. Because the method is
     * synchronized, two calls on this controller cannot interleave their read and merge.
     */
    public synchronized void saveInternalData(Map<String, ?> map) throws JSONException {
        JSONObject internalData;
        String string = this.controller.attributionManager.preferenceStore.prefs.getString("eMMa_Internal_Data", "");
        if (string == null || string.isEmpty()) {
            internalData = new JSONObject();
        } else {
            internalData = new JSONObject(string);
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            internalData.put(entry.getKey(), entry.getValue());
        }
        this.controller.attributionManager.saveInternalData(internalData);
    }

    /**
     * Adds only the location parts that are present. Latitude and longitude are written as decimal
     * strings under server key names taken from EMMAKeysController.
     */
    public void addLocationParams(Map<String, Object> map) {
        EMMADevice device = this.device;
        if (device != null && device.getLocationInfo() != null) {
            if (this.device.getLocationInfo().getLocation() != null) {
                map.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.LATITUDE), String.valueOf(this.device.getLocationInfo().getLocation().getLatitude()));
                map.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.LONGITUDE), String.valueOf(this.device.getLocationInfo().getLocation().getLongitude()));
            }
            if (this.device.getLocationInfo().getCity() != null) {
                map.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.CITY), this.device.getLocationInfo().getCity());
            }
            if (this.device.getLocationInfo().getCountry() != null) {
                map.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.COUNTRY), this.device.getLocationInfo().getCountry());
            }
            if (this.device.getLocationInfo().getState() != null) {
                map.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.STATE), this.device.getLocationInfo().getState());
            }
        }
    }

    /**
     * The id is cached under eMMa_DeviceID, with "Undefined" marking that it is not set yet. On
     * first use it takes the secure Android id, falls back to the attribution manager's UUID when
     * that id is null or equals one fixed value, and saves the result so later calls return the
     * same id.
     */
    @SuppressLint({"HardwareIds"})
    public String getDeviceId() {
        String string = this.controller.attributionManager.preferenceStore.prefs.getString("eMMa_DeviceID", "Undefined");
        if (string.equals("Undefined")) {
            string = Settings.Secure.getString(this.controller.context.getContentResolver(), "android_id");
            if (string == null || "9774d56d682e549c".equals(string)) {
                string = getUuid();
            }
            SharedPreferences.Editor edit = this.controller.attributionManager.preferenceStore.prefs.edit();
            edit.putString("eMMa_DeviceID", string);
            edit.apply();
        }
        return string;
    }

    /**
     * Runs from the constructor and reads the stored udid type, so until an AdvertisingIdTask has
     * stored one the type is the empty string.
     */
    public final void initDevice() {
        this.device.setUUID(getUuid());
        this.device.setUidType(this.controller.attributionManager.preferenceStore.prefs.getString("EMMAUdidType", ""));
        this.device.setDeviceId(getDeviceId());
        EMMADevice device = this.device;
        String model = Build.MODEL;
        if (model == null) {
            model = "Undefined";
        }
        device.setModel(model);
        String release = Build.VERSION.RELEASE;
        // A missing or empty release gives "Android undefined"; otherwise the text is "Android "
        // followed by the release string.
        String firmwareVersion = (release == null || release.isEmpty()) ? "Android undefined" : "Android " + release;
        EMMAFirmwareInfo firmwareInfo = new EMMAFirmwareInfo(firmwareVersion, Build.ID);
        BaseModule baseModule = this.controller.attributionManager;
        Objects.requireNonNull(baseModule);
        EMMASoftwareInfo softwareInfo = new EMMASoftwareInfo();
        String appVersion = "Undefined";
        try {
            String packageName = baseModule.controller.context.getPackageName();
            appVersion = baseModule.controller.context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.exception(e);
        }
        softwareInfo.setAppVersion(appVersion);
        Objects.requireNonNull(ConfigStore.getInstance(baseModule.controller.context));
        softwareInfo.setSdkBuild(String.valueOf(124));
        softwareInfo.setLanguage(Locale.getDefault().toString());
        this.device.setFirmwareInfo(firmwareInfo);
        this.device.setSoftwareInfo(softwareInfo);
    }

    public String getUuid() {
        return this.controller.attributionManager.getUuid();
    }

    /**
     * Merges the device parameters into the stored internal data on every call, before checking
     * for a udid. With a stored udid, onUdidReady runs at once on the caller's thread; otherwise
     * it runs later on the task's background thread, so it can arrive on either thread.
     */
    public void fetchAdvertisingId() {
        String string = this.controller.attributionManager.preferenceStore.prefs.getString("eMMa_GoogleAID", "");
        Map<String, Object> map = this.controller.apiManager.getDeviceParameters();
        try {
            saveInternalData(map);
        } catch (JSONException e) {
            Logger.exception(e);
        }
        if (string == null || string.isEmpty()) {
            new Thread(new AdvertisingIdTask(this.deviceType)).start();
        } else {
            this.controller.onUdidReady();
        }
    }
}
