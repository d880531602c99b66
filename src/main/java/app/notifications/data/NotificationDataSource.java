package app.notifications.data;

import java.util.List;

import app.error.SearchFilter;

/**
 * Each stream is looked up by the same id string argument.
 */
public interface NotificationDataSource {
    w.b.a_2<SearchFilter, Boolean> isSubscribed(String id);

    w.b.a_2<SearchFilter, List<Notification>> getNotifications(String id);

    w.b.a_2<SearchFilter, Integer> getUnreadCount(String id);
}
