package app.analytics;

import app.emma.features.o;
import app.emma.features.s;
import app.emma.features.t_2;
import app.emma.features.u_2;

import app.common.Utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.controllers.EMMALocationController;
import io.emma.android.enums.EMMAPushType;
import io.emma.android.enums.EMMAReferrerType;
import io.emma.android.exceptions.EMMASessionKeyException;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMAEventRequest;
import io.emma.android.model.EMMAInAppRequest;
import io.emma.android.model.EMMAPushCampaign;
import io.emma.android.model.EMMAPushOptions;
import io.emma.android.model.internal.EMMADevice;
import io.emma.android.model.internal.EMMAInternalAdballRequest;
import io.emma.android.model.internal.EMMAInternalBannerRequest;
import io.emma.android.model.internal.EMMAInternalCancelCouponRequest;
import io.emma.android.model.internal.EMMAInternalCouponRequest;
import io.emma.android.model.internal.EMMAInternalCouponValidRedeems;
import io.emma.android.model.internal.EMMAInternalRedeemCouponRequest;
import io.emma.android.model.internal.EMMAInternalStartViewRequest;
import io.emma.android.model.internal.EMMAInternalStripRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import y.g.a.d.q.j;
import y.g.c.v.q;

/**
 * Implementación del tracker para EMMA
 */
public final class EmmaTracker implements EventHandler {

    /**
     * Used only by the notification-flag methods; the SDK setup below receives it through the
     * config builder.
     */
    public final Context context;

    /**
     * Read once in the constructor and stored inverted: true writes
     * "configuration_emma_disabled_user_tracking" as false, false writes it as true.
     */
    public boolean userTracking;

    /**
     * Used as a key inside the "default" preferences file, not as a file name.
     */
    public final String preferencesName;

    public final a0.a.a.a_2 emma;

    /**
     * Order matters: config, tracking flag, location, one-time controller setup, session start,
     * push. Throws RuntimeException when no session key could be read, but only after the
     * tracking-flag and location steps have run.
     */
    public EmmaTracker(final Context context,
                       final boolean userTracking,
                       final Class<?> launchActivity,
                       final int iconRes) {
        super();
        this.context = context;

        this.userTracking = userTracking;

        this.preferencesName = "EMMA_PREFERENCES";

        final a0.a.a.a_2.b.a_3 configBuilder = new a0.a.a.a_2.b.a_3(context);
        configBuilder.c = Boolean.FALSE;
        configBuilder.b = "YOUR_EMMA_SESSION_KEY";
        a0.a.a.a_2.b config = null;
        try {
            config = new a0.a.a.a_2.b(configBuilder, null);
        } catch (final EMMASessionKeyException e) {
            // a missing session key is reported below
        }

        this.emma = a0.a.a.a_2.b();

        final EMMAPushOptions pushOptions = new EMMAPushOptions.Builder(launchActivity, iconRes).build();

        // Both branches write only when this.emma.c() returns true; otherwise the stored flag
        // keeps its earlier value.
        if (this.userTracking) {
            if (this.emma.c()) {
                final SharedPreferences.Editor editor = a0.a.a.d.g.c(this.emma.a.q).a.edit();
                editor.putBoolean("configuration_emma_disabled_user_tracking", false);
                editor.apply();
            }
        } else if (this.emma.c()) {
            final SharedPreferences.Editor editor = a0.a.a.d.g.c(this.emma.a.q).a.edit();
            editor.putBoolean("configuration_emma_disabled_user_tracking", true);
            editor.apply();
        }

        if (this.emma.c()) {
            final EMMALocationController locationController = this.emma.a.b.b;
            final EMMALocationController.EMMALocationState foundState = EMMALocationController.EMMALocationState.kEMMALocationFound;
            // The location controller is itself the listener being removed, so this runs on every
            // construction, not just the first.
            locationController.c.removeUpdates(locationController);
        }

        // config stays null when the builder threw EMMASessionKeyException, so both cases end
        // here.
        if (config == null || config.b == null) {
            throw new RuntimeException("EMMA Session Key not definedYou must provide SESSION KEY in AndroidManifest.xml.\n<meta-data\n    android:name=\"io.emma.SESSION_KEY\"\n    android:value=\"<Your Session Key>\" />");
        }

        // One-time setup: a second EmmaTracker finds this.emma.a already set and keeps the keys
        // and attribution state from the first. apply() updates the in-memory preferences at once,
        // so the controller built just after can read the keys written here.
        if (this.emma.a == null) {
            final Context configContext = config.a;
            final a0.a.a.d.g defaultConfig = a0.a.a.d.g.b;
            final SharedPreferences.Editor editor = configContext.getSharedPreferences("EMMA_configuration_preferences", 0).edit();
            editor.putString("configuration_base_url", a0.a.a.d.g.d);
            final String sessionKey = config.b;
            final String apiKey = config.d;
            final String apiUser = config.c;
            editor.putString("configuration_session_key", sessionKey);
            editor.putString("configuration_api_user", apiUser);
            editor.putString("configuration_api_key", apiKey);
            editor.apply();
            final EMMAController newController = new EMMAController(configContext);
            this.emma.a = newController;
            final o attribution = newController.l;
            final Object attributionSent = Utils.getValue(attribution.a.f.c.a(), "install_attribution_sent");
            // A missing flag counts as not sent. A stored "utm_medium" is checked before the
            // referrer type, so it is used even when the type is NONE.
            if (attributionSent == null || !((Boolean) attributionSent).booleanValue()) {
                if (attribution.a.q.getSharedPreferences("kEMMAFilesName", 0).getString("utm_medium", null) != null) {
                    attribution.a.g.a();
                } else if (attribution.b == EMMAReferrerType.NONE) {
                    a0.a.a.j.a_2.e("There is no compatible install referrer for this device. Check dependencies.", null);
                } else {
                    attribution.e.start();
                }
            }
        }

        // Runs on every construction, even when the controller already existed, so each new
        // tracker starts a session again.
        final EMMAController controller = this.emma.a;
        controller.m_3 = null;
        controller.n_2 = false;
        a0.a.a.j.a_2.a("Starting EMMA session:"
                + a0.a.a.d.g.c(controller.q).a.getString("configuration_session_key", null));
        controller.b.f();
        final Context appContext = controller.q;
        // Lifecycle callbacks are registered only for an Application context; any other context
        // only logs and gets none.
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new a0.a.a.c.b(controller));
        } else {
            a0.a.a.j.a_2.d(4, "EMMA", "Context is not an Application", null);
        }

        if (this.emma.c()) {
            final u_2 pushController = this.emma.a.h;
            a0.a.a.j.a_2.a("Enabling push");
            final a0.a.a.e.b pushPreferences = pushController.a.f.b;
            // Push options are saved on a separate thread that the constructor does not wait for.
            new Thread(new a0.a.a.e.a_2(pushPreferences, "EMMA_push_options", pushOptions)).start();
            // FCM is preferred; HMS needs both device support and its class. The fallback picks
            // FCM even without the Firebase messaging class.
            final EMMAPushType type;
            if (Utils.isFcmSupported(pushController.a.q)
                    && Utils.isClassAvailable("com.google.firebase.messaging.FirebaseMessagingService")) {
                type = EMMAPushType.FCM;
            } else if (Utils.isHmsSupported(pushController.a.q)
                    && Utils.isClassAvailable("com.huawei.hms.push.HmsMessaging")) {
                type = EMMAPushType.HMS;
            } else {
                type = EMMAPushType.FCM;
            }
            // Repeated class check: with the FCM fallback and no Firebase messaging class, neither
            // branch matches and push ends in the "Push disabled" log.
            if (EMMAPushType.FCM == type && Utils.isClassAvailable("com.google.firebase.messaging.FirebaseMessagingService")) {
                try {
                    final Class serviceClass = Class.forName("io.emma.android.push.EMMAFcmMessagingService");
                    // A missing manifest declaration is only logged; the token request still runs.
                    if (!Utils.isServiceDeclared(pushController.a.q, serviceClass)) {
                        a0.a.a.j.a_2.e("Push is not configured for this app because the app manifest is missing required declarations. Please add the following declarations to your app manifest to use FCM for push: \n"
                                + "Make sure that service is declared as children of the <application> element:\n\n<service\n    android:name=\"io.emma.android.push.EMMAFcmMessagingService\"\n    android:enabled=\"true\"\n    android:exported=\"false\">\n        <intent-filter>\n            <action android:name=\"com.google.firebase.MESSAGING_EVENT\"/>\n        </intent-filter>\n</service>", null);
                    }
                    final y.g.a.d.q.h<q> tokenTask = FirebaseInstanceId.f().g();
                    final s tokenListener = new s(pushController);
                    tokenTask.c(j.a, tokenListener);
                } catch (final Throwable e) {
                    a0.a.a.j.a_2.e("Error obtaining push token FCM", e);
                }
            } else if (EMMAPushType.HMS == type && Utils.isClassAvailable("com.huawei.hms.push.HmsMessaging")) {
                try {
                    final Class serviceClass = Class.forName("a0.a.a.i.a");
                    if (!Utils.isServiceDeclared(pushController.a.q, serviceClass)) {
                        a0.a.a.j.a_2.e("Push is not configured for this app because the app manifest is missing required declarations. Please add the following declarations to your app manifest to use HMS for push: \n"
                                + "Make sure that service is declared as children of the <application> element:\n\n<service\n    android:name=\"io.emma.android.push.EMMAHmsMessageService\"\n    android:enabled=\"true\"\n    android:exported=\"false\">\n        <intent-filter>\n            <action android:name=\"com.google.firebase.MESSAGING_EVENT\"/>\n        </intent-filter>\n</service>", null);
                    }
                } catch (final ClassNotFoundException e) {
                    // A missing service class is logged and the thread below still starts.
                    a0.a.a.j.a_2.c(e);
                }
                new Thread(new t_2(pushController)).start();
            } else {
                a0.a.a.j.a_2.a("Push disabled. Push systems does not meet the conditions");
            }
        }
    }

    /**
     * Defaults to true when the key was never written.
     */
    @Override
    public boolean isNotificationsEnabled() {
        return context
                .getSharedPreferences("default", Context.MODE_PRIVATE)
                .getBoolean(preferencesName, true);
    }

    @Override
    public void setNotificationsEnabled(final boolean enabled) {
        // The local flag is written first, so it changes even if sending the map below fails.
        context.getSharedPreferences("default", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(preferencesName, enabled)
                .apply();

        final Map<String, String> map = new LinkedHashMap<String, String>();
        // Sent as the strings "YES"/"NO", not a boolean.
        map.put("SEND_PUSHES", enabled ? "YES" : "NO");
        Log.d("EMMA", map.toString());

        a0.a.a.a_2.b().e(map);
    }

    @Override
    public void setUserIdentity(final String userId, final String phoneNumber, String email) {
        final a0.a.a.a_2 emmaInstance = a0.a.a.a_2.b();
        if (emmaInstance.c()) {
            final a0.a.a.d.e userController = emmaInstance.a.g;
            try {
                final String udid = userController.a.b.e();
                final String deviceId = userController.a.b.c();
                String model = Build.MODEL;
                if (model == null) {
                    model = "Undefined";
                }
                final HashMap<String, Object> userParams = new HashMap<>();
                final SharedPreferences.Editor editor = userController.a.f.b.a.edit();
                editor.putString("eMMa_UserID", userId);
                userParams.put(EMMAKeysController.a().b(EMMAKeysController.ServerKey.CUSTOMER_ID), userId);
                // A null email is neither stored nor sent, so any earlier "eMMa_User_Mail" value
                // stays in the preferences.
                if (email != null) {
                    userParams.put(EMMAKeysController.a().b(EMMAKeysController.ServerKey.EMAIL), email);
                    editor.putString("eMMa_User_Mail", email);
                }
                editor.apply();
                userParams.put(EMMAKeysController.a().b(EMMAKeysController.ServerKey.UDID), udid);
                userParams.put(EMMAKeysController.a().b(EMMAKeysController.ServerKey.DEVICE_ID), deviceId);
                userParams.put(EMMAKeysController.a().b(EMMAKeysController.ServerKey.DEVICE), model);
                final String timestampKey = EMMAKeysController.a().b(EMMAKeysController.ServerKey.TIMESTAMP);
                final Date date = new Date();
                // Device default time zone and locale, with no zone in the text: 19 characters in
                // the form yyyy-MM-dd HH:mm:ss.
                userParams.put(timestampKey, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                final EMMADevice device = userController.a.b.c;
                // The OS version and build keys are left out when there is no device or no
                // firmware info.
                if (device != null && device.getFirmwareInfo() != null) {
                    userParams.put(EMMAKeysController.a().b(EMMAKeysController.ServerKey.OS_VERSION),
                            device.getFirmwareInfo().getOsVersion());
                    userParams.put(EMMAKeysController.a().b(EMMAKeysController.ServerKey.OS_BUILD),
                            device.getFirmwareInfo().getOsBuild());
                }
                userController.a.k.b(userParams);
                userController.a.b.b(userParams);
                final String operation = EMMAKeysController.a().b(EMMAKeysController.ServerKey.FIRSTLOGIN);
                final JSONObject json = new JSONObject(userParams);
                final HashMap<String, String> requestParams = new HashMap<>();
                requestParams.put("apiUser", a0.a.a.d.g.c(userController.a.q).b());
                requestParams.put("apiKey", a0.a.a.d.g.c(userController.a.q).a());
                requestParams.put("operation", operation);
                requestParams.put("json", json.toString());
                final EMMAController controller = userController.a;
                controller.j.b(controller.q, requestParams, 1, null, 3);
            } catch (final Exception e) {
                a0.a.a.j.a_2.a("Error login/register user " + e.getMessage());
            }
        }

        final Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("PHONE_NUMBER", phoneNumber);

        a0.a.a.a_2.b().e(map);
    }

    /**
     * This tracker does not record screens.
     */
    @Override
    public void trackScreen(final Activity activity, final String screenName) {
    }

    @Override
    public void trackEvent(final TrackedEvent event) {
        // Only the event id is sent, and it is not gated by the notifications flag.
        a0.a.a.a_2.b().d(new EMMAEventRequest(event.eventId));
    }

    @Override
    public void dispatchIntent(final Intent intent, final int priority) {
        final a0.a.a.a_2 emmaInstance = a0.a.a.a_2.b();
        if (emmaInstance.c()) {
            final u_2 pushController = emmaInstance.a.h;
            final SharedPreferences pushPreferences = pushController.a.f.b.a;
            // The extra is removed even when no push is pending.
            intent.removeExtra("eMMaStartFromNotification");
            if (pushPreferences.getBoolean("eMMaPushPending", false)) {
                // The pending flag is cleared before the callbacks run, so a pending push is
                // handled at most once here, even if a later step fails.
                pushPreferences.edit().putBoolean("eMMaPushPending", false).apply();
                final EMMAController controller = pushController.a;
                final a0.a.a.d.e deviceController = controller.b;
                JSONObject userInfo = null;
                try {
                    // A missing value reads as "", which JSONObject rejects, so userInfo is also
                    // null then.
                    userInfo = new JSONObject(deviceController.a.f.b.a.getString("eMMa_Internal_Data", ""));
                } catch (final JSONException e) {
                    // an unreadable value is passed on as null
                }
                final Activity infoActivity = deviceController.a.p;
                // Each callback reaches the current activity only if it implements the matching
                // interface; otherwise it is logged and skipped.
                if (infoActivity instanceof a0.a.a.f.i) {
                    ((a0.a.a.f.i) infoActivity).b(userInfo);
                } else {
                    a0.a.a.j.a_2.a("getUserInfo: context is not an EMMAUserInfoInterface!");
                }
                final a0.a.a.d.i userIdController = controller.f;
                final Activity idActivity = userIdController.a.p;
                if (idActivity instanceof a0.a.a.f.i) {
                    ((a0.a.a.f.i) idActivity).a(userIdController.b.a("eMMa_Internal_ID", 0));
                } else {
                    a0.a.a.j.a_2.a("getUserId: Activity doesn't type EMMAUserInfoInterface");
                }
                final u_2 notificationController = controller.h;
                final EMMAPushCampaign campaign = notificationController.b();
                if (campaign != null) {
                    final Activity notificationActivity = notificationController.a.p;
                    if (notificationActivity instanceof a0.a.a.f.c) {
                        final a0.a.a.f.c notificationListener = (a0.a.a.f.c) notificationActivity;
                        notificationListener.a(campaign);
                        // The stored notification keys are removed only after a listener got the
                        // campaign. If the activity is not a listener, they stay for a later call.
                        final SharedPreferences.Editor editor = notificationController.a.f.b.a.edit();
                        editor.remove("eMMaNotificationMessage");
                        editor.remove("eMMaNotificationProductId");
                        editor.remove("eMMaNotificationId");
                        editor.remove("eMMaNotificationUrl");
                        editor.remove("EMMAPushParams");
                        editor.apply();
                    } else {
                        a0.a.a.j.a_2.e("getNotificationInfo: context is not an EMMANotificationInterface!", null);
                    }
                }
                final Activity registrationActivity = controller.h.a.p;
                if (registrationActivity != null) {
                    if (registrationActivity instanceof a0.a.a.f.e) {
                        u_2.b = (a0.a.a.f.e) registrationActivity;
                    } else {
                        a0.a.a.j.a_2.a("getGcmInfo: context is not an EMMAGCMRegistrationInterface!");
                    }
                }
                // The same call reset() makes, run last after the callbacks.
                pushController.a();
            }
        }
    }

    @Override
    public void reset() {
        try {
            final a0.a.a.a_2 emmaInstance = a0.a.a.a_2.b();
            if (emmaInstance.c()) {
                emmaInstance.a.h.a();
            }
        } catch (final Exception e) {
            Log.e("DEMO_APP", "Error al tratar la notificación enriquecida - checkRichPush()");
        }
    }

    @Override
    public void setActive(final boolean active) {
        if (active) {
            final EMMAInAppRequest request = new EMMAInAppRequest(EMMACampaign.Type.STARTVIEW);
            final a0.a.a.a_2 emmaInstance = a0.a.a.a_2.b();
            if (emmaInstance.c()) {
                final a0.a.a.d.e inAppController = emmaInstance.a.c;
                // dispatched by the ordinal of EMMACampaign.Type
                switch (request.getType().ordinal()) {
                    case 0: {
                        final EMMAInternalStartViewRequest startViewRequest = new EMMAInternalStartViewRequest(inAppController.a.b.c, request);
                        inAppController.a.a.a(startViewRequest);
                        break;
                    }
                    case 1: {
                        final EMMAInternalBannerRequest bannerRequest = new EMMAInternalBannerRequest(inAppController.a.b.c, request);
                        inAppController.a.a.a(bannerRequest);
                        break;
                    }
                    case 2: {
                        final EMMAInternalAdballRequest adballRequest = new EMMAInternalAdballRequest(inAppController.a.b.c, request);
                        inAppController.a.a.a(adballRequest);
                        break;
                    }
                    case 3: {
                        final EMMAInternalStripRequest stripRequest = new EMMAInternalStripRequest(inAppController.a.b.c, request);
                        inAppController.a.a.a(stripRequest);
                        break;
                    }
                    case 5: {
                        final EMMAController controller = inAppController.a;
                        final EMMAInternalCouponRequest couponRequest = new EMMAInternalCouponRequest(controller.b.c,
                                controller.f.b(), request);
                        inAppController.a.a.a(couponRequest);
                        break;
                    }
                    case 6:
                        // The coupon cases need an in-app message id; without one they only log.
                        if (request.getInAppMessageId() != null) {
                            final EMMAController controller = inAppController.a;
                            final EMMAInternalRedeemCouponRequest redeemRequest = new EMMAInternalRedeemCouponRequest(controller.b.c,
                                    controller.f.b(), request);
                            inAppController.a.a.a(redeemRequest);
                        } else {
                            a0.a.a.j.a_2.a("Redeem coupon operation needs coupon id parameter");
                        }
                        break;
                    case 7:
                        if (request.getInAppMessageId() != null) {
                            final EMMAController controller = inAppController.a;
                            final EMMAInternalCancelCouponRequest cancelRequest = new EMMAInternalCancelCouponRequest(controller.b.c,
                                    controller.f.b(), request);
                            inAppController.a.a.a(cancelRequest);
                        } else {
                            a0.a.a.j.a_2.a("Cancel coupon operation needs coupon id parameter");
                        }
                        break;
                    case 8:
                        if (request.getInAppMessageId() != null) {
                            final EMMAController controller = inAppController.a;
                            final EMMAInternalCouponValidRedeems redeems = new EMMAInternalCouponValidRedeems(controller.b.c,
                                    controller.f.b(), request);
                            inAppController.a.a.a(redeems);
                        } else {
                            a0.a.a.j.a_2.a("Valid validRedeems coupon operation needs coupon id parameter");
                        }
                        break;
                    case 10:
                        a0.a.a.j.a_2.a("Native ad request must be instance of EMMANativeAdRequest");
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
