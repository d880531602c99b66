package app.data.remote;

import app.widget.core.data.datasource.NotificationsNetworkDatasource;
import app.error.SearchFilter;
import app.notifications.data.Notification;
import app.notifications.data.NotificationDataSource;
import es.mellania.widget.data.datasource.NotificationsNetworkDatasource$getNotifications$1;
import es.mellania.widget.data.datasource.NotificationsNetworkDatasource$getUnreadNotifications$1;
import es.mellania.widget.data.datasource.NotificationsNetworkDatasource$readNotification$1;
import es.mellania.widget.data.network.model.ApiNotificationsRequest;

import java.util.List;

/**
 * Wraps a NotificationsNetworkDatasource. The list, unread-count and read calls each key on a
 * phone number or a notification id.
 */
public final class NotificationsRepository implements NotificationDataSource {
    public final NotificationsNetworkDatasource notificationsDatasource;

    public NotificationsRepository(NotificationsNetworkDatasource notificationsNetworkDatasource) {
        this.notificationsDatasource = notificationsNetworkDatasource;
    }

    @Override
    public w.b.a_2<SearchFilter, List<Notification>> getNotifications(String phone) {
        // The phone is wrapped in ApiGetNotifications and read straight back, so the endpoint
        // receives the same string.
        ApiNotificationsRequest.ApiGetNotifications notifications = new ApiNotificationsRequest.ApiGetNotifications(phone);
        return this.notificationsDatasource.requestData(
                this.notificationsDatasource.apiService.getNotifications(notifications.getPhone()),
                NotificationsNetworkDatasource$getNotifications$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, Integer> getUnreadCount(String phone) {
        ApiNotificationsRequest.ApiGetNotifications notifications = new ApiNotificationsRequest.ApiGetNotifications(phone);
        // Unread count comes from the same notifications call, mapped differently
        return this.notificationsDatasource.requestData(
                this.notificationsDatasource.apiService.getNotifications(notifications.getPhone()),
                NotificationsNetworkDatasource$getUnreadNotifications$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, Boolean> isSubscribed(String notificationId) {
        // Despite the method name, this sends readNotification for the given id. It goes through
        // request rather than requestData, unlike the other two calls.
        ApiNotificationsRequest.ApiReadNotifications notifications = new ApiNotificationsRequest.ApiReadNotifications(notificationId);
        return this.notificationsDatasource.request(
                this.notificationsDatasource.apiService.readNotification(notifications.getNotificationId()),
                NotificationsNetworkDatasource$readNotification$1.INSTANCE);
    }
}
