/*
 * Wraps an activity and an intent as a Runnable, so the launch can be handed off and performed
 * later when run calls startActivity on that activity.
 */
package app.emma.features;

import android.app.Activity;
import android.content.Intent;

public class ActivityLauncher
implements Runnable {
    public final Activity activity;
    public final Intent intent;

    public ActivityLauncher(StartViewController startViewController, Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        this.activity.startActivity(this.intent);
    }
}
