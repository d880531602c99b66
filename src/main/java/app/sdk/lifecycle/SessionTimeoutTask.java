/*
 * Runs 100 ms after a pause. If no activity resumed in the meantime, it clears resumed, records
 * the session through the session time tracker and calls flush on the controller's a field; any
 * failure is only logged.
 */
package app.sdk.lifecycle;

import app.sdk.log.Logger;

public class SessionTimeoutTask
implements Runnable {
    public final ActivityTracker tracker;

    public SessionTimeoutTask(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
    }

    @Override
    public void run() {
        ActivityTracker activityTracker = this.tracker;
        if (activityTracker.resumed && activityTracker.paused) {
            activityTracker.resumed = false;
            try {
                activityTracker.controller.e.recordSession();
                this.tracker.controller.a.flush();
            }
            catch (Exception exception) {
                Logger.error("Error sending session time", null);
            }
        }
    }
}
