package es.mellania.widget.presentation.notifications.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.coordinator.NavigatorCoordinator
import app.notifications.data.NotificationDataSource
import app.usecase.notifications.NotificationsRemoveUseCase
import es.mellania.widget.presentation.notifications.NotificationElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

/**
 * One notification of the mailbox: opening it marks it read on the notification API; the delete
 * dialog's accept deletes it there.
 */
class NotificationDetailsViewModel(
    val notification: NotificationElement,
    val removeUseCase: NotificationsRemoveUseCase,
    val coordinator: NavigatorCoordinator,
    private val notificationsRepository: NotificationDataSource,
) : ViewModel() {

    /** The main-thread scope, on which the dialog's callbacks navigate. */
    val scope: CoroutineScope
        get() = viewModelScope

    init {
        scope.launch(notificationCalls) { markNotificationRead(this@NotificationDetailsViewModel) }
    }

    companion object {
        /** The read marks and the menu's count, one at a time in the order asked: a count asked after a mark answers after it. */
        val notificationCalls = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    suspend fun deleteNotification() = withContext(Dispatchers.IO) {
        notificationsRepository.deleteNotification(notification.id.toString())
    }
}
