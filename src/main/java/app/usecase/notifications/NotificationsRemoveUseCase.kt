/*
 * Given NotificationsRemoveParams, calls NotificationDataSource.isSubscribed with its code and
 * returns that Either as the use case's result.
 */
package app.usecase.notifications

import app.usecase.FlowUseCase
import app.error.SearchFilter
import app.notifications.data.NotificationDataSource
import arrow.core.Either

class NotificationsRemoveUseCase(
    private val notificationsRepository: NotificationDataSource,
) : FlowUseCase<Any?, Any?>() {
    class NotificationsRemoveParams(
        val code: String
    )

    override fun execute(
        params: Any?
    ): Either<*, *> {
        /**
         * Any other params value, null included, falls to the else branch and returns a Left
         * NameFilter.
         */
        return when (params) {
            is NotificationsRemoveParams -> {
                notificationsRepository.isSubscribed(
                    params.code
                )
            }

            else -> Either.Left(SearchFilter.NameFilter(""))
        }
    }
}
