/*
 * Follows activity lifecycle callbacks to drive session tracking. The first created activity that
 * is not DeepLinkActivity sends a single start-session event. Each pause posts a
 * SessionTimeoutTask that ends the session unless another activity resumes within 100 ms. Resuming
 * after such a timeout restarts the session clock. The tracker also stores the latest activity on
 * the controller and, when configuration allows, emits a screen event each time an activity
 * starts.
 */
package app.sdk.lifecycle;

import app.emma.features.ConfigStore;
import app.emma.features.DashboardEventTracker;
import app.emma.features.SessionTimeTracker;
import app.sdk.deeplink.DeepLinkActivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.emma.android.activities.EMMAWebViewActivity;
import io.emma.android.controllers.EMMAController;
import io.emma.android.model.internal.EMMAStartSessionEvent;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

@TargetApi(value=14)
public class ActivityTracker
implements Application.ActivityLifecycleCallbacks {
    public EMMAController controller;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both flags start true, so the first resume does not reset the clock that the constructor has
     * already started.
     */
    public boolean paused = true;
    /**
     * The most recently posted timeout task; it is cancelled on the next pause, so at most one
     * task is pending.
     */
    public Runnable pendingStop;
    public boolean resumed = true;

    public ActivityTracker(EMMAController eMMAController) {
        this.controller = eMMAController;
        SessionTimeTracker sessionTimeTracker = eMMAController.e;
        Objects.requireNonNull(sessionTimeTracker);
        sessionTimeTracker.sessionStart = new Date();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.controller.p = activity;
        if (!activity.getClass().equals(DeepLinkActivity.class)) {
            DashboardEventTracker tracker = this.controller.i;
            // Once the sessionStarted flag is set, no further start-session events are sent.
            if (!tracker.sessionStarted.get()) {
                tracker.sessionStarted.set(true);
                EMMAStartSessionEvent event = new EMMAStartSessionEvent(tracker.controller.b.device);
                tracker.controller.k.attachAttributions(event);
                tracker.controller.a.enqueue(event);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.paused = true;
        if (this.pendingStop != null) {
            this.handler.removeCallbacks(this.pendingStop);
        }
        Handler handler = this.handler;
        // For example, a pause at time t followed by a resume at t+50 ms sets paused to false, so
        // the task at t+100 ms does nothing; with no resume, paused stays true and the session
        // ends.
        Runnable runnable = this.pendingStop = new SessionTimeoutTask(this);
        handler.postDelayed(runnable, 100L);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.paused = false;
        // resumed is false only after SessionTimeoutTask has ended a session, so only then is the
        // session start time reset.
        boolean bl = !this.resumed;
        this.resumed = true;
        if (bl) {
            SessionTimeTracker sessionTimeTracker = this.controller.e;
            Objects.requireNonNull(sessionTimeTracker);
            sessionTimeTracker.sessionStart = new Date();
        }
        this.controller.p = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Any campaign on display is dismissed on every activity start.
        this.controller.c.dismissCampaign();
        Activity current = this.controller.p;
        // Screen events default to on, and they are skipped while the activity already stored on
        // the controller is the web view activity. The screen name is the activity title, or this
        // class's simple name when the title is null.
        if (ConfigStore.getInstance(current).preferences.getBoolean("configuration_track_screen_events", true)
                && (current == null || !current.getClass().equals(EMMAWebViewActivity.class))) {
            String string2 = ActivityTracker.class.getSimpleName();
            Activity activity2 = activity;
            if (activity2.getTitle() != null) {
                string2 = activity2.getTitle().toString();
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("e_event_type", "e_screen_event");
            map.put("e_screen_name", string2);
            this.controller.i.trackEvent("emma_auto_event", map, true);
        }
        // An activity whose class is contained in controller.o does not replace the stored
        // activity.
        if (!this.controller.o.contains(activity.getClass())) {
            this.controller.p = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
