/*
 * Builds event requests from a name and optional attributes, marks them as rule events when
 * needed, and passes them on through the controller.
 */
package app.emma.features;

import io.emma.android.controllers.EMMAController;
import io.emma.android.model.internal.EMMADashboardEvent;
import io.emma.android.model.internal.EMMAInternalEventRequest;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DashboardEventTracker extends BaseModule {

    public AtomicBoolean sessionStarted = new AtomicBoolean(false);
    public List<EMMADashboardEvent> dashboardEvents;

    public DashboardEventTracker(EMMAController controller) {
        super(controller);
    }

    /**
     * rule is already given to the request constructor; the check below can only switch it on.
     */
    public void trackEvent(String eventName, Map<String, Object> params, boolean rule) {

        EMMAInternalEventRequest request = new EMMAInternalEventRequest(controller.sessionManager.device, eventName, rule);
        if (params != null) {
            request.setAttributes(params);
        }
        // When no dashboardEvents list is loaded, every event is marked as a rule. Otherwise only
        // listed names, or calls with rule true, are marked. The lookup uses a new
        // EMMADashboardEvent built from the name, so a match depends on that class's equals.
        if ((dashboardEvents == null || dashboardEvents.contains(new EMMADashboardEvent(eventName))) || rule) {
            request.setRule(true);
        }
        controller.k.attachAttributions(request);
        controller.a.enqueue(request);
    }
}
