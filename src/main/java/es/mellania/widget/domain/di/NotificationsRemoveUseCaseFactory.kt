/*
 * Koin definition that builds NotificationsRemoveUseCase from the NotificationDataSource
 * registered in the given scope; the definition parameters are never read.
 */
package es.mellania.widget.domain.di

import app.notifications.data.NotificationDataSource
import app.usecase.notifications.NotificationsRemoveUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationsRemoveUseCaseFactory : (Scope, DefinitionParameters) -> NotificationsRemoveUseCase {
    /**
     * scope.get throws when no NotificationDataSource is registered in the scope.
     */
    override fun invoke(scope: Scope, headers: DefinitionParameters) = NotificationsRemoveUseCase(
        scope.get<NotificationDataSource>()
    )
}
