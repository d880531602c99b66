package es.mellania.widget.domain.di

import es.mellania.widget.domain.notifications.SubscribeNotifications
import g0.a.c.i.a_2
import app.notifications.data.NotificationRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Resolves NotificationRepository from the scope; a missing binding makes Koin throw here.
 */
class SubscribeNotificationsFactory: Function2<Scope, a_2, SubscribeNotifications> {
    override fun invoke(scope: Scope, parameters: a_2): SubscribeNotifications = SubscribeNotifications(notificationRepository = scope.get<NotificationRepository>())

}
