/*
 * Callback that pushes an app ID to the Adobe Mobile SDK when invoked, taking it from the
 * tracker's apiUrl field. It sends a "Configure with AppID" event carrying that ID, or logs
 * instead when MobileCore.a is null or the StringUtils.a check on the ID passes.
 */
package app.analytics;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Core;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventData;
import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Log;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.StringUtils;

public final class AdobeConfigCallback<T> implements AdobeCallback<Object> {
    public final AnalyticsTracker config;

    public AdobeConfigCallback(AnalyticsTracker analyticsTracker) {
        this.config = analyticsTracker;
    }

    @Override
    public final void call(Object value) {
        // The value passed to call is ignored; the ID always comes from the tracker.
        String appId = this.config.apiUrl;
        Core core = MobileCore.a;
        // With no core nothing is sent; only the error is logged.
        if (core == null) {
            Log.a("MobileCore", "Failed to set Adobe App ID (%s)", "Context must be set before calling SDK methods");
        } else if (StringUtils.a(appId)) {
            Log.d("Configuration", "Unable to configure with null or empty AppID");
        } else {
            EventData eventData = new EventData();
            // The ID travels in the event data under the key "config.appId".
            eventData.m("config.appId", appId);
            Event.Builder builder = new Event.Builder("Configure with AppID", EventType.g, EventSource.f);
            builder.b();
            builder.a.g = eventData;
            core.b.g(builder.a());
        }
    }
}
