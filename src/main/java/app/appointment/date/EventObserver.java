package app.appointment.date;

import androidx.lifecycle.Observer;

// Passes an event's content on only the first time it is observed.
public final class EventObserver<T> implements Observer<Event2<T>> {
    public final kotlin.jvm.functions.Function1<T, kotlin.Unit> action;

    public EventObserver(kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onEventUnhandledContent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEventUnhandledContent, "onEventUnhandledContent");
        this.action = (kotlin.jvm.functions.Function1<T, kotlin.Unit>) onEventUnhandledContent;
    }

    @Override
    public void onChanged(Event2<T> value) {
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
