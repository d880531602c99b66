package es.mellania.widget.domain.di

import es.mellania.widget.domain.notifications.GetNotificationStatus
import g0.a.c.i.a_2
import app.notifications.data.NotificationRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * The argument is named notificationsRepository here, unlike SubscribeNotifications'
 * notificationRepository; parameters are unused.
 */
class GetNotificationStatusFactory: Function2<Scope, a_2, GetNotificationStatus> {
    override fun invoke(scope: Scope, parameters: a_2): GetNotificationStatus = GetNotificationStatus(notificationsRepository = scope.get<NotificationRepository>())
}
