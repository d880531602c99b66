/*
 * Fans analytics calls out to a set of EventHandler backends held in one map keyed by Integer.
 * Identity, events and screens go to every handler, while the notification methods touch only the
 * handler registered under the given key. A missing or null key makes those methods do nothing, or
 * report false.
 */
package app.analytics;

import android.app.Activity;
import android.util.Log;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public final class EventDispatcher {
    public HashMap<Integer, EventHandler> handlers;

    /**
     * Pairs are copied in order, so a repeated key keeps the last handler: (1,a),(1,b) leaves
     * {1=b}.
     */
    public EventDispatcher(Pair<Integer, ? extends EventHandler>... dispatchers) {
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        HashMap<Integer, EventHandler> hashMap = new HashMap<>();
        this.handlers = hashMap;
        Intrinsics.checkNotNullParameter(dispatchers, "$this$toMap");
        Intrinsics.checkNotNullParameter(hashMap, "destination");
        MapsKt.putAll(hashMap, dispatchers);
        this.handlers = hashMap;
    }

    // The handler key is ignored: every handler receives the identity.
    public static void identifyUser(EventDispatcher eventDispatcher, String userId, String phoneNumber, String extraInfo, Integer handlerKey, int mask) {
        int handlerKeyDefault = mask & 8;
        Objects.requireNonNull(eventDispatcher);
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // HashMap iteration order is unspecified, so handlers must not depend on being called in a
        // particular order.
        for (Map.Entry<Integer, EventHandler> entry : eventDispatcher.handlers.entrySet()) {
            entry.getValue().setUserIdentity(userId, phoneNumber, extraInfo);
        }
    }

    // The handler key is ignored: every handler receives the event.
    public static void trackEvent(EventDispatcher eventDispatcher, TrackedEvent trackedEvent, Integer handlerKey, int mask) {
        int handlerKeyDefault = mask & 2;
        Objects.requireNonNull(eventDispatcher);
        Intrinsics.checkNotNullParameter(trackedEvent, "event");
        for (Map.Entry<Integer, EventHandler> entry : eventDispatcher.handlers.entrySet()) {
            entry.getValue().trackEvent(trackedEvent);
        }
    }

    /** Sends the event to every handler. */
    public final void trackEvent(TrackedEvent trackedEvent) {
        // Delegates to the static overload with a null key.
        trackEvent(this, trackedEvent, null, 2);
    }

    public final void disableNotifications(Integer handlerKey) {
        int intValue;
        EventHandler eventHandler;
        Log.d("PARCEL_APP", "disable notifications");
        // A null key, or one with no registered handler, only logs; no handler is touched.
        if (handlerKey != null && (eventHandler = this.handlers.get(Integer.valueOf((intValue = handlerKey.intValue())))) != null) {
            eventHandler.setNotificationsEnabled(false);
        }
    }

    public final void enableNotifications(Integer handlerKey) {
        int intValue;
        EventHandler eventHandler;
        Log.d("PARCEL_APP", "enable notifications");
        // Same lookup as disableNotifications, but sets the flag to true.
        if (handlerKey != null && (eventHandler = this.handlers.get(Integer.valueOf((intValue = handlerKey.intValue())))) != null) {
            eventHandler.setNotificationsEnabled(true);
        }
    }

    /**
     * Returns the handler's own flag when the key resolves. A null key or an unknown key gives
     * false, so "not registered" and "disabled" look the same to callers.
     */
    public final boolean isNotificationsEnabled(Integer handlerKey) {
        Boolean bool;
        if (handlerKey != null) {
            handlerKey.intValue();
            EventHandler eventHandler = this.handlers.get(handlerKey);
            if (eventHandler != null) {
                bool = Boolean.valueOf(eventHandler.isNotificationsEnabled());
            } else {
                bool = null;
            }
            if (bool != null) {
                return bool.booleanValue();
            }
        }
        return false;
    }

    public final void trackScreen(Activity activity, String screenName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // Every handler receives the same activity and screen name.
        for (Map.Entry<Integer, EventHandler> entry : this.handlers.entrySet()) {
            entry.getValue().trackScreen(activity, screenName);
        }
    }
}
