/*
 * Logs tracked events to the Android debug log instead of sending them anywhere, gated by the
 * single enabled flag that the notification getter and setter also read and write; identity,
 * screen, intent, activity and reset calls do nothing.
 */
package app.analytics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Implementación de un tracker para modo debug
 */
public final class DebugTracker implements EventHandler {

    /**
     * One flag serves both as the notifications setting and as the switch for trackEvent, so
     * turning notifications off also silences event logging.
     */
    public boolean enabled;

    public DebugTracker(final boolean enabled) {
        super();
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
    }

    @Override
    public void trackEvent(final TrackedEvent event) {
        if (enabled) {
            final StringBuilder printBuffer = new StringBuilder("Registrando evento ")
                    .append(event.eventId)
                    .append(" con los parametros: \n");

            final Bundle bundle = new Bundle();
            bundle.putString("eventId", event.eventId);

            // The bundle holds only eventId, so an event with id login adds the single line Clave:
            // eventId, Valor: login.
            for (final String key : bundle.keySet()) {
                final String item = "Clave: " + key + ", Valor: " + bundle.get(key) + " \n";
                printBuffer.append(item);
            }

            Log.d("ANALYTICS", printBuffer.toString());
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
