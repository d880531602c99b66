package app.notifications.data;

import c0.q.c;

import es.mellania.widget.domain.notifications.NotificationServiceResponse;
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest;
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest;

import app.common.result.Result2;

/**
 * All three calls resolve to a Result2 of Exception or NotificationServiceResponse;
 * fetchNotifications takes no request argument.
 */
public interface NotificationRepository {
    Object subscribe(NotificationSubscribeRequest notificationSubscribeRequest, c<? super Result2<? extends Exception, NotificationServiceResponse>> continuation);

    Object unsubscribe(NotificationUnsubscribeRequest notificationUnsubscribeRequest, c<? super Result2<? extends Exception, NotificationServiceResponse>> continuation);

    Object fetchNotifications(c<? super Result2<? extends Exception, NotificationServiceResponse>> continuation);
}
