/*
 * Sends tracked events and screen views to Firebase Analytics through the instance obtained from
 * the stored context, with event sending gated by an enabled flag that the notification getter and
 * setter share; identity, intent, activity and reset calls do nothing.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Implementación del tracker para Firebase
 */
public final class FirebaseTracker implements EventHandler {

    public final Context context;

    /**
     * Turning notifications off also stops trackEvent from logging, but trackScreen ignores this
     * flag and keeps reporting screens.
     */
    public boolean enabled;

    public FirebaseTracker(final Context context, final boolean enabled) {
        super();
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public boolean isNotificationsEnabled() {
        return enabled;
    }

    @Override
    public void setNotificationsEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setUserIdentity(final String userId, final String phoneNumber, final String email) {
    }

    @Override
    public void trackScreen(final Activity activity, final String screenName) {
        FirebaseAnalytics.getInstance(context).setCurrentScreen(activity, screenName, screenName);
    }

    @Override
    public void trackEvent(final TrackedEvent event) {
        if (enabled) {
            final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            final String eventName = event.eventId;
            // The event id is both the Firebase event name and the only bundle parameter, stored
            // under the key eventId.
            final Bundle bundle = new Bundle();
            bundle.putString("eventId", event.eventId);
            instance.logEvent(eventName, bundle);
        }
    }

    @Override
    public void dispatchIntent(final Intent intent, final int priority) {
    }

    @Override
    public void setActive(final boolean active) {
    }

    @Override
    public void reset() {
    }
}
