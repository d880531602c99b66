/*
 * Creates UnsubscribeNotifications for Koin, wiring in the NotificationRepository resolved from
 * the scope it is called with.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.notifications.UnsubscribeNotifications
import app.notifications.data.NotificationRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UnsubscribeNotificationsFactory: Function2<Scope, DefinitionParameters, UnsubscribeNotifications> {
    /**
     * Builds one instance per call and ignores the parameters, and a missing repository binding
     * throws from scope.get.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnsubscribeNotifications = UnsubscribeNotifications(repository = scope.get<NotificationRepository>())

}
