/*
 * Immutable value for one notification: its content, integer id, long date, text and read flag.
 * Equality, hashing and the string form are all derived from these five fields, so two instances
 * built from equal arguments compare equal and hash alike.
 */
package app.notifications.data;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.UiHelpers;

public final class Notification {
    public final NotificationContent content;
    public final long date;
    public final int id;
    public final boolean isRead;
    public final String text;

    public Notification(NotificationContent content, int id, long date, String text, boolean isRead) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.content = content;
        this.id = id;
        this.date = date;
        this.text = text;
        this.isRead = isRead;
    }

    @Override
    public boolean equals(Object o) {
        // A same-reference comparison returns true at once. Otherwise o must be a Notification
        // whose content and text are equal by Intrinsics.areEqual and whose id, date and isRead
        // match exactly.
        if (this != o) {
            if (o instanceof Notification) {
                Notification notification = (Notification) o;
                if (Intrinsics.areEqual(this.content, notification.content) && this.id == notification.id && this.date == notification.date && Intrinsics.areEqual(this.text, notification.text) && this.isRead == notification.isRead) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order content, id, date, text, isRead, multiplying by 31 before
        // each addition. A null reference counts as 0, and isRead adds 1 when true.
        int result = (((((this.content != null ? this.content.hashCode() : 0) * 31) + this.id) * 31) + Long.hashCode(this.date)) * 31;
        result = (result + (this.text != null ? this.text.hashCode() : 0)) * 31;
        return result + (this.isRead ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, then hands the read flag and the closing ")" to
        // UiHelpers.appendBooleanString to finish the string.
        StringBuilder sb = UiHelpers.newBuilderWith("Notification(content=").append(this.content).append(", id=").append(this.id).append(", date=").append(this.date)
                .append(", text=").append(this.text).append(", isRead=");
        return UiHelpers.appendBooleanString(sb, this.isRead, ")");
    }
}
