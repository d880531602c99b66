/*
 * Stores a notification's type. The id argument is checked for null but not kept.
 */
package app.notifications.data;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationContent {
    public final String type;

    public NotificationContent(String id, String type) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
    }
}
