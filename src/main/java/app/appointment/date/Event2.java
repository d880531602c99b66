/*
 * Wraps a value with a handled flag that starts false and that EventObserver sets once consumed.
 */
package app.appointment.date;

public class Event2<T> {
    public final T content;
    public boolean handled;

    public Event2(T t) {
        this.content = t;
    }
}
