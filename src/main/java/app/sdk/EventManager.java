/*
 * A process-wide entry point that forwards tracking calls to the controller once one has been
 * assigned. Before that, isInitialized is false, each tracking call does nothing and
 * getInAppMessages returns null. trackEvent wraps a request with device data, flags rule events,
 * attaches active attributions and enqueues the result. trackExtraInfo checks keys against
 * reserved names before updating the user. The nested Config validates a session key and splits it
 * into a prefix and a suffix.
 */
package app.sdk;

import app.emma.features.DashboardEventTracker;
import app.emma.features.ReferrerAttributionTracker;
import app.nav.ViewExtensions;
import app.sdk.log.Logger;

import android.content.Context;
import android.os.Bundle;

import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.exceptions.EMMASessionKeyException;
import io.emma.android.interfaces.EMMAInAppMessageInterface;
import io.emma.android.model.EMMAEventRequest;
import io.emma.android.model.internal.EMMADashboardEvent;
import io.emma.android.model.internal.EMMAInternalEventRequest;

import java.util.AbstractSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class EventManager {
    /**
     * Being volatile, together with the double-checked lock in getInstance, ensures only one
     * instance is created and other threads see it fully built.
     */
    public static volatile EventManager instance;
    /**
     * Null until assigned from outside; isInitialized tests only this field.
     */
    public EMMAController controller;

    public static EventManager getInstance() {
        if (EventManager.instance == null) {
            synchronized (EventManager.class) {
                if (EventManager.instance == null) {
                    EventManager.instance = new EventManager();
                }
            }
        }
        return instance;
    }

    public Set<EMMAInAppMessageInterface> getInAppMessages() {
        if (this.isInitialized()) {
            // A null listener set is replaced by a new empty set; otherwise the controller's own
            // set object is returned.
            AbstractSet<EMMAInAppMessageInterface> set = this.controller.c.listeners;
            return set == null ? new HashSet<>() : set;
        }
        return null;
    }

    public boolean isInitialized() {
        boolean bl = this.controller != null;
        return bl;
    }

    public void trackEvent(EMMAEventRequest eMMAEventRequest) {
        if (this.isInitialized()) {
            DashboardEventTracker tracker = this.controller.i;
            Objects.requireNonNull(tracker);
            // A request without a token is logged and dropped before anything is enqueued.
            if (eMMAEventRequest.getToken() == null) {
                Logger.error("Token cannot be null", null);
            } else {
                EMMAInternalEventRequest internalRequest = new EMMAInternalEventRequest(tracker.controller.b.device, eMMAEventRequest);
                String token = eMMAEventRequest.getToken();
                List<EMMADashboardEvent> dashboardEvents = tracker.dashboardEvents;
                // Without a dashboard event list every event is treated as a rule event
                if (dashboardEvents == null || dashboardEvents.contains(new EMMADashboardEvent(token))) {
                    internalRequest.setRule(true);
                }
                // Attributions are attached before enqueueing, so the queued request already
                // carries them.
                tracker.controller.k.attachAttributions(internalRequest);
                tracker.controller.a.enqueue(internalRequest);
            }
        }
    }

    /**
     * Rejects the whole map when any key matches a reserved key name: it logs that key and returns
     * without tracking anything. For example, keys a and b with b reserved means nothing is
     * tracked.
     */
    public void trackExtraInfo(Map<String, String> map) {
        if (this.isInitialized()) {
            ReferrerAttributionTracker tracker = this.controller.g;
            Objects.requireNonNull(tracker);
            try {
                Iterator<String> iterator = map.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Objects.requireNonNull(EMMAKeysController.getInstance());
                    boolean reserved = false;
                    for (String reservedKey : EMMAKeysController.keyNames) {
                        if (key.equals(reservedKey)) {
                            reserved = true;
                            break;
                        }
                    }
                    if (reserved) {
                        Logger.info("Tag " + key + " invalid. Use another key name not reserved by eMMa");
                        return;
                    }
                }
                Logger.info("Tracking extra info");
                // Entries are copied into a raw HashMap that is passed to updateUser with false;
                // any exception is logged rather than thrown.
                HashMap extraInfo = new HashMap<>();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    extraInfo.put(entry.getKey(), entry.getValue());
                }
                tracker.updateUser(extraInfo, false);
            } catch (Exception exception) {
                Logger.logException(exception);
            }
        }
    }

    /**
     * Immutable settings built from a Builder; building one also sets the global log level as a
     * side effect.
     */
    public static final class Config {
        public final Context context;
        public final String keyPrefix;
        public final String keySuffix;
        public final Boolean debugEnabled;
        public final String sessionKey;

        private Config(Builder builder) throws EMMASessionKeyException {
            this.context = builder.context;
            this.sessionKey = builder.sessionKey;
            this.debugEnabled = builder.debugEnabled;
            // A debug flag of true gives log level 2, while false or null gives 0.
            if (this.debugEnabled != null && this.debugEnabled.booleanValue()) {
                Logger.logLevel = 2;
            } else {
                Logger.logLevel = 0;
            }
            // Keys shorter than 10 characters are rejected with an exception.
            if (this.sessionKey.length() < 10) {
                throw new EMMASessionKeyException("SessionKey must be more than 10 chars long");
            }
            // The last 9 characters become the suffix and the rest becomes the prefix. For
            // example, a 12-character key gives a 3-character prefix and a 9-character suffix.
            this.keyPrefix = this.sessionKey.substring(0, this.sessionKey.length() - 9);
            if (this.sessionKey.length() < 10) {
                throw new EMMASessionKeyException("SessionKey must be more than 10 chars long");
            }
            this.keySuffix = this.sessionKey.substring(this.sessionKey.length() - 9);
        }

        /**
         * Starts with the session key read from the application metadata bundle; the key stays
         * null when no bundle is returned.
         */
        public static final class Builder {
            public Context context;
            public String sessionKey;
            public Boolean debugEnabled;

            public Builder(Context context2) {
                this.context = context2;
                Context context3 = this.context;
                Bundle bundle = ViewExtensions.getMetaData(context3.getApplicationContext());
                if (bundle != null) {
                    this.sessionKey = bundle.getString("io.emma.SESSION_KEY");
                }
            }
        }

    }

}
