/*
 * Navigation argument holder for the notification details screen, carrying one optional
 * NotificationElement. fromBundle reads it from a Bundle, and equals, hashCode and toString are
 * all based on that single field.
 */
package notifications.details;

import android.os.Bundle;
import android.os.Parcelable;

import es.mellania.widget.presentation.notifications.NotificationElement;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsDetailsFragmentArgs implements NavArgs {
    public final NotificationElement notificationArgument;

    public static final NotificationsDetailsFragmentArgs fromBundle(Bundle bundle) {
        NotificationElement notificationElement;
        // Lets the Bundle find the app's element class when it unpacks a parcelled value.
        bundle.setClassLoader(NotificationsDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("notificationArgument")) {
            // Run-time guard: the stored value is read only if the element class is Parcelable or
            // Serializable; otherwise reading fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(NotificationElement.class) || Serializable.class.isAssignableFrom(NotificationElement.class)) {
                notificationElement = (NotificationElement) bundle.get("notificationArgument");
            } else {
                throw new UnsupportedOperationException(NotificationElement.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key is not an error; the argument is simply null.
            notificationElement = null;
        }
        return new NotificationsDetailsFragmentArgs(notificationElement);
    }

    public NotificationsDetailsFragmentArgs() {
        this.notificationArgument = null;
    }

    public NotificationsDetailsFragmentArgs(NotificationElement notificationElement) {
        this.notificationArgument = notificationElement;
    }

    @Override
    public boolean equals(Object obj) {
        // Two holders are equal when their arguments are equal, including when both are null.
        if (this != obj) {
            return (obj instanceof NotificationsDetailsFragmentArgs) && Intrinsics.areEqual(this.notificationArgument, ((NotificationsDetailsFragmentArgs) obj).notificationArgument);
        }
        return true;
    }

    @Override
    public int hashCode() {
        NotificationElement notificationElement = this.notificationArgument;
        if (notificationElement != null) {
            return notificationElement.hashCode();
        }
        // A null argument hashes to 0, in line with equals treating two nulls as equal.
        return 0;
    }

    @Override
    public String toString() {
        return "NotificationsDetailsFragmentArgs(notificationArgument=" + this.notificationArgument + ")";
    }
}
