/*
 * Measures a session from sessionStart to now and keeps a running average session length and a
 * session count in the attribution preference store. sessionStart must be set before recordSession
 * is called. Each counted session is reported as an "emma_app_session" event carrying the average
 * in seconds.
 */
package app.emma.features;

import android.content.SharedPreferences;

import app.log.Logger2;
import app.prefs.PrefsStore;
import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMAKeysController;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SessionTimeTracker extends BaseModule {

    public Date sessionStart;

    public SessionTimeTracker(EMMAController controller) {
        super(controller);
    }

    public void recordSession() {

        Date currentTime = new Date();

        // The length is in milliseconds, and sessions of one second or less are neither counted
        // nor reported.
        long sessionLength = currentTime.getTime() - sessionStart.getTime();


        Float averageSessionTime = controller.attributionManager.preferenceStore.prefs.getFloat("kAverageSessionTime_1", 0.0f);
        Integer numSessions = controller.attributionManager.preferenceStore.readInt("kNumSessions_1", 0);


        if (sessionLength > 1000) {
            // Running mean over numSessions + 1 values. With an average of 2000 ms over 2 sessions
            // and a new 5000 ms session, (2000*2 + 5000)/3 = 3000 ms. When numSessions is 0 the
            // sum is just this session, so no division is needed.
            averageSessionTime = (averageSessionTime * numSessions + sessionLength);
            if (numSessions > 0) {
                averageSessionTime = averageSessionTime / (float) (numSessions + 1);
            }
            numSessions += 1;
            // The stored average stays in milliseconds; only the reported value is converted to
            // seconds, so 3000 ms gives 3.0.
            float answer = averageSessionTime / 1000;
            Logger2.log("Num total sessions: " + numSessions);
            PrefsStore prefs = controller.attributionManager.preferenceStore;
            SharedPreferences.Editor editor = prefs.prefs.edit();
            editor.putFloat("kAverageSessionTime_1", averageSessionTime);
            editor.apply();
            SharedPreferences.Editor editor2 = prefs.prefs.edit();
            editor2.putInt("kNumSessions_1", numSessions);
            editor2.apply();
            Map<String, Object> attrs = new HashMap<>();
            // An infinite average is left out, but the event is still tracked without that
            // attribute.
            if (!Float.isInfinite(answer)) {
                attrs.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.SESSION_TIME), answer);
            }
            controller.eventTracker.trackEvent("emma_app_session", attrs, false);
        }
    }
}
