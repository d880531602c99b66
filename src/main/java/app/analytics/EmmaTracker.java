package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.emma.android.EMMA;
import io.emma.android.exceptions.EMMASessionKeyException;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMAEventRequest;
import io.emma.android.model.EMMAInAppRequest;
import io.emma.android.model.EMMAPushOptions;

import java.util.LinkedHashMap;
import java.util.Map;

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
     * Read once in the constructor: true enables the SDK's user tracking, false disables it.
     */
    public boolean userTracking;

    /**
     * Used as a key inside the "default" preferences file, not as a file name.
     */
    public final String preferencesName;

    public final EMMA emma;

    /**
     * Order matters: config, tracking flag, session start, push. Throws RuntimeException when no
     * session key could be read, but only after the tracking-flag step has run.
     */
    public EmmaTracker(final Context context,
                       final boolean userTracking,
                       final Class<?> launchActivity,
                       final int iconRes) {
        super();
        this.context = context;

        this.userTracking = userTracking;

        this.preferencesName = "EMMA_PREFERENCES";

        final EMMA.Configuration.Builder configBuilder = new EMMA.Configuration.Builder(context);
        configBuilder.setDebugActive(false);
        configBuilder.setSessionKey("YOUR_EMMA_SESSION_KEY");
        EMMA.Configuration config = null;
        try {
            config = configBuilder.build();
        } catch (final EMMASessionKeyException e) {
            // a missing session key is reported below
        }

        this.emma = EMMA.getInstance();

        final EMMAPushOptions pushOptions = new EMMAPushOptions.Builder(launchActivity, iconRes).build();

        if (this.userTracking) {
            this.emma.enableUserTracking();
        } else {
            this.emma.disableUserTracking(false);
        }

        // config stays null when the builder threw EMMASessionKeyException.
        if (config == null) {
            throw new RuntimeException("EMMA Session Key not definedYou must provide SESSION KEY in AndroidManifest.xml.\n<meta-data\n    android:name=\"io.emma.SESSION_KEY\"\n    android:value=\"<Your Session Key>\" />");
        }

        // Runs on every construction, so each new tracker starts a session again.
        this.emma.startSession(config);
        this.emma.startPushSystem(pushOptions);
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

        EMMA.getInstance().trackExtraUserInfo(map);
    }

    @Override
    public void setUserIdentity(final String userId, final String phoneNumber, String email) {
        EMMA.getInstance().loginUser(userId, email);

        final Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("PHONE_NUMBER", phoneNumber);

        EMMA.getInstance().trackExtraUserInfo(map);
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
        EMMA.getInstance().trackEvent(new EMMAEventRequest(event.eventId));
    }

    @Override
    public void dispatchIntent(final Intent intent, final int priority) {
        // The SDK removes the notification extra and, for a pending push, runs its callbacks and
        // the rich push check.
        EMMA.getInstance().onNewNotification(intent, true);
    }

    @Override
    public void reset() {
        try {
            EMMA.getInstance().checkForRichPushUrl();
        } catch (final Exception e) {
            Log.e("DEMO_APP", "Error al tratar la notificación enriquecida - checkRichPush()");
        }
    }

    @Override
    public void setActive(final boolean active) {
        if (active) {
            EMMA.getInstance().getInAppMessage(new EMMAInAppRequest(EMMACampaign.Type.STARTVIEW));
        }
    }
}
