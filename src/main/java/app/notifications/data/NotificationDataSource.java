/*
 * Notification operations keyed by a string id, each returning either a SearchFilter or the
 * requested value.
 */
package app.notifications.data;

import java.util.List;

import app.error.SearchFilter;
import arrow.core.Either;

public interface NotificationDataSource {
    Either<SearchFilter, Boolean> isSubscribed(String id);

    Either<SearchFilter, List<Notification>> getNotifications(String id);

    Either<SearchFilter, Integer> getUnreadCount(String id);

    Either<SearchFilter, Boolean> deleteNotification(String id);
}
