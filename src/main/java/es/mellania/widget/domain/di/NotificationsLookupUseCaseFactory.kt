/*
 * Koin definition that builds NotificationsLookupUseCase from the NotificationDataSource
 * registered in the given scope; the definition parameters are never read.
 */
package es.mellania.widget.domain.di

import app.notifications.data.NotificationDataSource
import app.usecase.notifications.NotificationsLookupUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationsLookupUseCaseFactory : (Scope, DefinitionParameters) -> NotificationsLookupUseCase {
    /**
     * scope.get throws when no NotificationDataSource is registered in the scope.
     */
    override fun invoke(scope: Scope, headers: DefinitionParameters) = NotificationsLookupUseCase(
        scope.get<NotificationDataSource>()
    )
}
