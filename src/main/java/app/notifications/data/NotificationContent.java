package app.notifications.data;

import c0.t.b.n;

public final class NotificationContent {
    public final String type;

    /**
     * The type passed in is exposed unchanged as a public final field.
     */
    public NotificationContent(String id, String type) {
        n.f(id, "id");
        n.f(type, "type");
        this.type = type;
    }
}
