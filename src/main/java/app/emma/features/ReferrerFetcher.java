/*
 * Gets the install referrer from Google Play or Huawei, stores its utm values and timestamps, and
 * triggers referrer attribution. Starting connectionThread makes the wrapped client connect with
 * this object as its listener. onSetupFinished then reads the details, keeps them for
 * getReferrerParams, writes them with storeReferrer, and calls sendReferrerAttribution, which
 * reads what was just written. referrerDetails is written on the callback path and read by
 * callers, so both of its accessors are synchronized.
 */
package app.emma.features;

import android.content.Context;
import android.content.SharedPreferences;

import app.callback.StateListener;
import app.log.Logger2;
import app.nav.ViewExtensions;
import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.enums.EMMAReferrerType;
import io.emma.android.exceptions.NoReferrerFoundException;
import io.emma.android.model.internal.InstallReferrerClientWrapper;
import io.emma.android.model.internal.ReferrerDetailsWrapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReferrerFetcher extends BaseModule implements StateListener {

    /**
     * storeReferrer writes only these five keys to preferences; other referrer parameters are
     * dropped there.
     */
    public static final List<String> REFERRER_PARAM_KEYS = Arrays.asList("utm_source", "utm_medium", "utm_term", "utm_content", "utm_campaign");

    public ReferrerDetailsWrapper referrerDetails;
    public InstallReferrerClientWrapper referrerClient;
    public EMMAReferrerType referrerType;

    public ReferrerFetcher(EMMAController controller) {
        super(controller);
        // Google is tried first. Huawei is used only when Google services or its referrer class
        // are missing, and NONE when neither is usable.
        if (ViewExtensions.isGoogleServicesAvailable(controller.context) && ViewExtensions.isClassAvailable("com.android.installreferrer.api.InstallReferrerClient")) {
            referrerType = EMMAReferrerType.GOOGLE;
        } else if (ViewExtensions.isHuaweiServicesAvailable(controller.context) && ViewExtensions.isClassAvailable("com.huawei.hms.ads.installreferrer.api.InstallReferrerClient")) {
            referrerType = EMMAReferrerType.HUAWEI;
        } else {
            referrerType = EMMAReferrerType.NONE;
        }
        referrerClient = new InstallReferrerClientWrapper(controller.context, referrerType);
    }

    /**
     * Returns the parsed referrer plus the two timestamps as strings. Throws
     * NoReferrerFoundException when no details have arrived yet or parsing returns null. Unlike
     * storeReferrer, this keeps every parameter, not just the utm keys.
     */
    public synchronized Map<String, String> getReferrerParams() throws NoReferrerFoundException {

        if (referrerDetails == null) {
            throw new NoReferrerFoundException();
        }

        Map<String, String> decode = parseReferrer(referrerDetails.getInstallReferrer());

        if (decode == null) {
            throw new NoReferrerFoundException();
        }

        EMMAKeysController.ServerKey serverKey = EMMAKeysController.ServerKey.INSTALL_CLICK_TIMESTAMP;
        decode.put(EMMAKeysController.getInstance().getServerValue(serverKey), String.valueOf(referrerDetails.getReferrerClickTimestampSeconds()));
        EMMAKeysController.ServerKey serverKey2 = EMMAKeysController.ServerKey.INSTALL_BEGIN_TIMESTAMP;
        decode.put(EMMAKeysController.getInstance().getServerValue(serverKey2), String.valueOf(referrerDetails.getInstallBeginTimestampSeconds()));

        return decode;
    }

    /**
     * The thread is created with the object but does nothing until it is started; any exception
     * from startConnection is logged and reported with code 100.
     */
    public Thread connectionThread = new Thread() {
        @Override public void run() {
            try {
                referrerClient.startConnection(ReferrerFetcher.this);
            } catch (Exception exception) {
                Logger2.logError("Install referrer start connection error", exception);
                reportError(100);
            }
        }
    };

    @Override public void onSetupFinished(int result) {

        Logger2.log("Install referrer setup finished with code " + result);

        // The result is compared with the wrapped client's own success code; any other value is
        // passed straight to reportError.
        if (result == referrerClient.getSuccessCode()) {
            Logger2.log("Install referrer success response");
            try {
                ReferrerDetailsWrapper response = referrerClient.getInstallReferrer();

                String installReferrer = null;
                if (response != null) {
                    setReferrerDetails(response);

                    installReferrer = response.getInstallReferrer();
                    if (installReferrer != null) {
                        Logger2.log("Install referrer: " + installReferrer);
                        long installBeginTimestampSeconds = response.getInstallBeginTimestampSeconds();
                        long referrerClickTimestampSeconds = response.getReferrerClickTimestampSeconds();
                        Logger2.log("Install referrer timestamps: [" + referrerClickTimestampSeconds + "," + installBeginTimestampSeconds + "]");

                        storeReferrer(controller.context, referrerType, installReferrer, referrerClickTimestampSeconds, installBeginTimestampSeconds);
                    }
                }

                boolean validReferrer = true;

                // Attribution is sent only when a referrer string was received. storeReferrer has
                // already run, and apply() updates the in-memory preferences at once, so
                // sendReferrerAttribution sees the new values.
                if (installReferrer == null || response == null) {
                    validReferrer = false;
                }
                if (validReferrer) {
                    ReferrerAttributionTracker referrerAttributionTracker = controller.attributionTracker;
                    referrerAttributionTracker.sendReferrerAttribution();
                }
            } catch (IOException exception) {
                // An IOException and any other exception both report 101, and the finally block
                // closes the connection in every case.
                Logger2.logFailure("Install referrer error process response: " + exception.getMessage(), null);
                reportError(101);
            } catch (Exception exception2) {
                Logger2.logError("Install referrer error process response ", exception2);
                reportError(101);
            } finally {
                referrerClient.endConnection();
            }
        } else {
            reportError(result);
        }
    }

    /**
     * Decodes the whole string once, then splits it on "&" and "=". For example,
     * "utm_source=a&utm_medium=b&x" gives {utm_source=a, utm_medium=b}. Only the text between the
     * first and second "=" is kept, so "k=a=b" maps k to "a". Returns null only on an encoding or
     * charset error.
     */
    public static HashMap<String, String> parseReferrer(String str) {
        String decodedValue;
        try {
            HashMap<String, String> referrerMap = new HashMap<>();
            for (String query : URLDecoder.decode(str, "UTF-8").split("&")) {
                String[] keyValue = query.split("=");

                // a parameter without a value is skipped
                if (keyValue.length > 1) {
                    decodedValue = keyValue[0];
                    referrerMap.put(decodedValue, keyValue[1]);
                }
            }
            return referrerMap;
        } catch (UnsupportedEncodingException e) {
            decodedValue = "Referrer unsupported encoding exception.";
        } catch (UnsupportedCharsetException e2) {
            decodedValue = "Referrer unsupported charset exception.";
        }
        Logger2.log(decodedValue);
        return null;
    }

    /**
     * Only logs the code; no retry or callback follows.
     */
    public final void reportError(int result) {
        Logger2.log("Install referrer response error with code " + result);
    }

    public static void storeReferrer(
        Context context,
        EMMAReferrerType type,
        String referrer,
        long referrerClickTimestampSeconds,
        long installBeginTimestampSeconds) {
        SharedPreferences.Editor edit;
        String str = null;
        // Any type other than GOOGLE, NONE included, is recorded as "hms_api".
        String source = EMMAReferrerType.GOOGLE == type ? "google_play_api" : "hms_api";

        SharedPreferences.Editor editor = context.getSharedPreferences("kEMMAFilesName", 0).edit();
        try {
            // On a decoding error referrer becomes null, so no utm values or source are written,
            // though the timestamps below still are.
            referrer = URLDecoder.decode(referrer, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            Logger2.log("Referrer unsupported encoding exception.");
            referrer = str;
        } catch (UnsupportedCharsetException unused2) {
            Logger2.log("Referrer unsupported charset exception.");
            referrer = str;
        }
        if (referrer != null) {
            for (String str2 : referrer.split("&")) {
                String[] split = str2.split("=");
                String str3 = split[0];
                // a parameter without a value is skipped
                String str4 = split.length > 1 ? split[1] : null;
                try {
                    // A key repeated in the referrer keeps its last value, because later puts
                    // overwrite earlier ones.
                    if (REFERRER_PARAM_KEYS.contains(str3) && str4 != null) {
                        editor.putString(str3, str4);
                    }
                } catch (Exception unused3) {
                    Logger2.log("Referrer unsupported format.");
                }
            }
            editor.putString("referrer_source", source);
            editor.apply();
        }
        // The timestamps go through a separate editor and are written even when the referrer could
        // not be decoded.
        edit = context.getSharedPreferences("kEMMAFilesName", 0).edit();
        edit.putLong("referrer_click_timestamp_seconds", referrerClickTimestampSeconds);
        edit.putLong("install_begin_timestamp_seconds", installBeginTimestampSeconds);
        edit.apply();
    }

    /**
     * Synchronized with getReferrerParams, so the callback thread and callers see the same
     * details.
     */
    public synchronized void setReferrerDetails(ReferrerDetailsWrapper referrerDetails) {
        this.referrerDetails = referrerDetails;
    }
}
