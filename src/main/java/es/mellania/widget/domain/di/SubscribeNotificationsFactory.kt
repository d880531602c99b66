/*
 * Supplies SubscribeNotifications to Koin, injecting the NotificationRepository resolved from the
 * given scope.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.notifications.SubscribeNotifications
import app.notifications.data.NotificationRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SubscribeNotificationsFactory: Function2<Scope, DefinitionParameters, SubscribeNotifications> {
    /**
     * The parameters are discarded, and each call constructs a new SubscribeNotifications around
     * whatever NotificationRepository the scope returns.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubscribeNotifications = SubscribeNotifications(repository = scope.get<NotificationRepository>())

}
