/*
 * Immutable holder for one analytics event's identifier; a null eventId is rejected.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public class TrackedEvent {
    public final String eventId;

    public TrackedEvent(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.eventId = eventId;
    }
}
