package app.appointment.date;

import v.r.b0_2;

// Passes an event's content on only the first time it is observed.
public final class EventObserver<T> implements b0_2 {
    public final c0.t.a.l<T, c0.n> action;

    public EventObserver(c0.t.a.l<? super T, c0.n> onEventUnhandledContent) {
        c0.t.b.n.e(onEventUnhandledContent, "onEventUnhandledContent");
        this.action = (c0.t.a.l<T, c0.n>) onEventUnhandledContent;
    }

    @Override
    public void a(Object value) {
        // A null event is ignored. The flag is set before the action runs, so later deliveries
        // skip the event. Null content is marked handled but never passed on.
        Event2 event2 = (Event2) value;
        if (event2 != null) {
            Object obj = null;
            if (!event2.handled) {
                event2.handled = true;
                obj = event2.content;
            }
            if (obj != null) {
                this.action.invoke((T) obj);
            }
        }
    }
}
