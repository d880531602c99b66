package app.notifications.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.analytics.PreferenceEntry
import app.masterdata.data.SessionStore
import app.nav.DispatcherPair
import app.notifications.data.Notification
import app.usecase.notifications.NotificationsLookupUseCase
import arrow.core.Either
import es.mellania.widget.R
import es.mellania.widget.presentation.StateViewModel
import es.mellania.widget.presentation.notifications.NotificationElement
import kotlinx.coroutines.launch
import m.a.a.b.navigation.NotificationsNavigator

/**
 * The mailbox: the signed-in user's notifications, read and unread, as the notification API lists
 * them for his user id.
 */
class NotificationsViewModel(
    private val lookupUseCase: NotificationsLookupUseCase,
    private val sessionStore: SessionStore,
    private val analytics: AnalyticsTracker,
    private val navigator: NotificationsNavigator,
    private val dispatchers: DispatcherPair,
) : StateViewModel<List<NotificationElement>>() {

    /**
     * Asked each time the mailbox is drawn, so a notification read or deleted in the detail shows
     * so on return. A failed lookup shows an empty mailbox.
     */
    fun loadNotifications() {
        viewModelScope.launch(dispatchers.io) {
            val userId = sessionStore.getLoginSuccess()?.sessionData?.userId.orEmpty()
            val result = lookupUseCase.execute(NotificationsLookupUseCase.NotificationsLookupParams(userId))
            @Suppress("UNCHECKED_CAST")
            val notifications = (result as? Either.Right<*>)?.b as? List<Notification>
            state.postValue(notifications.orEmpty().map { NotificationElement(it) })
        }
    }

    fun trackScreen() {
        val session = sessionStore.getLoginSuccess()?.sessionData
        analytics.trackState(PreferenceEntry("perfil notificaciones buzon", session?.userId, session?.isLoggedIn, null, null, 0))
    }

    fun openNotification(element: NotificationElement) {
        navigator.executeNavigation(false) {
            navigator.activeChildFragment?.findNavController()?.navigate(
                R.id.action_notificationsFragment_to_notificationsDetailsFragment,
                bundleOf("notificationArgument" to element)
            )
        }
    }
}
