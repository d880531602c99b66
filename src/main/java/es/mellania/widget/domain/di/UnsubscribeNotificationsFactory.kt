package es.mellania.widget.domain.di

import es.mellania.widget.domain.notifications.UnsubscribeNotifications
import g0.a.c.i.a_2
import app.notifications.data.NotificationRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Builds a new instance per call from the scope's NotificationRepository; parameters are ignored.
 */
class UnsubscribeNotificationsFactory: Function2<Scope, a_2, UnsubscribeNotifications> {
    override fun invoke(scope: Scope, parameters: a_2): UnsubscribeNotifications = UnsubscribeNotifications(notificationsRepository = scope.get<NotificationRepository>())

}
