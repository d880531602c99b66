/*
 * Reads and updates notifications for a user through an injected datasource. The list and the
 * unread count both hit the same getNotifications endpoint with the phone number and differ only
 * in the mapper. Marking read and deleting act on one notification id and map the answer to a
 * Boolean. getUnreadCount and isSubscribed lock the repository instance, so they never run at the
 * same time, while getNotifications and deleteNotification take no lock and may overlap with them.
 */
package app.data.remote;

import arrow.core.Either;
import es.mellania.widget.data.usecase.NotificationDatasource;
import app.error.SearchFilter;
import app.notifications.data.Notification;
import app.notifications.data.NotificationDataSource;
import es.mellania.widget.data.datasource.NotificationsMapper;
import es.mellania.widget.data.datasource.UnreadNotificationsCounter;
import es.mellania.widget.data.datasource.ReadNotificationFilter;
import es.mellania.widget.data.network.model.ApiNotificationsRequest;

import java.util.List;

public final class NotificationsRepository implements NotificationDataSource {
    public final NotificationDatasource notificationsDatasource;

    public NotificationsRepository(NotificationDatasource notificationsNetworkDatasource) {
        this.notificationsDatasource = notificationsNetworkDatasource;
    }

    @Override
    public Either<SearchFilter, List<Notification>> getNotifications(String phone) {
        // The phone is wrapped in ApiGetNotifications and read straight back, so the API receives
        // the same string that was passed in.
        ApiNotificationsRequest.ApiGetNotifications notifications = new ApiNotificationsRequest.ApiGetNotifications(phone);
        return this.notificationsDatasource.requestData(
                this.notificationsDatasource.apiService.getNotifications(notifications.getPhone()),
                NotificationsMapper.INSTANCE);
    }

    // Synchronized with isSubscribed: a count asked while a notification is being marked read
    // waits for that answer.
    @Override
    public synchronized Either<SearchFilter, Integer> getUnreadCount(String phone) {
        ApiNotificationsRequest.ApiGetNotifications notifications = new ApiNotificationsRequest.ApiGetNotifications(phone);
        // Unread count comes from the same notifications call, mapped differently
        return this.notificationsDatasource.requestData(
                this.notificationsDatasource.apiService.getNotifications(notifications.getPhone()),
                UnreadNotificationsCounter.INSTANCE);
    }

    @Override
    public synchronized Either<SearchFilter, Boolean> isSubscribed(String notificationId) {
        // Marks the given notification read, and ReadNotificationFilter maps that answer to the
        // Boolean result.
        ApiNotificationsRequest.ApiReadNotifications notifications = new ApiNotificationsRequest.ApiReadNotifications(notificationId);
        return this.notificationsDatasource.request(
                this.notificationsDatasource.apiService.readNotification(notifications.getNotificationId()),
                ReadNotificationFilter.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Boolean> deleteNotification(String notificationId) {
        // As for the read mark, any successful answer counts.
        return this.notificationsDatasource.request(
                this.notificationsDatasource.apiService.deleteNotification(notificationId),
                ReadNotificationFilter.INSTANCE);
    }
}
