/*
 * Creates GetNotificationStatus for Koin, using the NotificationRepository found in the resolving
 * scope as its repository.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.notifications.GetNotificationStatus
import app.notifications.data.NotificationRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are unused.
 */
class GetNotificationStatusFactory: Function2<Scope, DefinitionParameters, GetNotificationStatus> {
    /**
     * Builds a new instance on each call, and scope.get throws if no NotificationRepository is
     * bound.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetNotificationStatus = GetNotificationStatus(repository = scope.get<NotificationRepository>())
}
