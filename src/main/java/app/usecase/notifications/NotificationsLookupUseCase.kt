/*
 * Retrieves the notifications for the code in NotificationsLookupParams through
 * NotificationDataSource.getNotifications, returning that Either without transformation.
 */
package app.usecase.notifications

import app.usecase.FlowUseCase
import app.error.SearchFilter
import app.notifications.data.NotificationDataSource
import arrow.core.Either

class NotificationsLookupUseCase(
    private val notificationsRepository: NotificationDataSource,
) : FlowUseCase<Any?, Any?>() {
    class NotificationsLookupParams(
        val code: String
    )

    override fun execute(
        params: Any?
    ): Either<*, *> {
        /**
         * Params of another type, or null, produce a Left NameFilter and no data-source call.
         */
        return if (params is NotificationsLookupParams) {
            notificationsRepository.getNotifications(
                params.code
            )
        } else {
            Either.Left(SearchFilter.NameFilter(""))
        }
    }
}
