/*
 * Asks NotificationDataSource for the unread count tied to the code in NotificationsFetchParams
 * and returns the source's Either unchanged.
 */
package app.usecase.notifications

import app.usecase.FlowUseCase
import app.error.SearchFilter
import app.notifications.data.NotificationDataSource
import arrow.core.Either

class NotificationsFetchUseCase(
    private val notificationsRepository: NotificationDataSource,
) : FlowUseCase<Any?, Any?>() {
    class NotificationsFetchParams(
        val code: String
    )

    override fun execute(
        params: Any?
    ): Either<*, *> {
        /**
         * The type test is the only check here: the code string is passed on as given, and any
         * other params, null included, becomes a Left NameFilter.
         */
        return if (params is NotificationsFetchParams) {
            notificationsRepository.getUnreadCount(
                params.code
            )
        } else {
            Either.Left(SearchFilter.NameFilter(""))
        }
    }
}
