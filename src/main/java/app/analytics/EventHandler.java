/*
 * Contract for one analytics backend. EventDispatcher broadcasts identity, events and screens to
 * every registered implementation and toggles notifications on a single one by key.
 */
package app.analytics;

import android.app.Activity;
import android.content.Intent;

public interface EventHandler {
    void dispatchIntent(Intent intent, int requestCode);

    boolean isNotificationsEnabled();

    void reset();

    void setActive(boolean active);

    void setNotificationsEnabled(boolean enabled);

    void setUserIdentity(String userId, String phoneNumber, String extraInfo);

    void trackEvent(TrackedEvent trackedEvent);

    void trackScreen(Activity activity, String screenName);
}
