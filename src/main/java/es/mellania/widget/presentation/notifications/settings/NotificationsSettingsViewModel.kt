package es.mellania.widget.presentation.notifications.settings

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.masterdata.data.SessionStore
import app.navigation.coordinator.NavigatorCoordinator
import app.notifications.settings.GeneralItem
import app.notifications.settings.NotificationItem
import app.notifications.settings.PhoneItem
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.notifications.GetNotificationStatus
import es.mellania.widget.domain.notifications.NotificationData
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest
import es.mellania.widget.domain.notifications.SubscribeNotifications
import es.mellania.widget.domain.notifications.UnsubscribeNotifications
import es.mellania.widget.presentation.StateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import es.mellania.widget.presentation.notifications.settings.disableNotifications as unsubscribe
import es.mellania.widget.presentation.notifications.settings.enableNotifications as subscribe
import es.mellania.widget.presentation.notifications.settings.requestNotificationsStatus as requestStatus

/**
 * Notification settings: a switch per phone of the profile (shipment notices, the active push)
 * and one for the general notices (the commercial push), each following the notification API's
 * subscription; confirmed is whether the first-visit notice was already given.
 */
class NotificationsSettingsViewModel(
    val sessionStorage: SessionStore,
    val analytics: AnalyticsTracker,
    val navigator: NavigatorCoordinator,
    val getNotificationStatus: GetNotificationStatus,
    val subscribeNotifications: SubscribeNotifications,
    val unsubscribeNotifications: UnsubscribeNotifications,
    val commercialPush: EventDispatcher,
    @Suppress("UNUSED_PARAMETER") versionName: String,
    val getFromPersistence: GetFromPersistenceUseCase,
    val putInPersistence: PutInPersistenceUseCase,
) : StateViewModel<NotificationItem>() {

    val phoneList = mutableListOf<PhoneItem>()
    val generalList = mutableListOf<GeneralItem>()
    var phonePrefix = ""
    var phoneNumber = ""
    var confirmed = true

    init {
        viewModelScope.launch { confirmed = getModalSettings() }
    }

    /** Asked once the screen's set-up step is over, so its lists (Divider) stand before an answer that comes at once. */
    fun requestNotificationsStatus() {
        viewModelScope.launch(Dispatchers.Main) { requestStatus() }
    }

    fun enableNotifications(request: NotificationSubscribeRequest) {
        viewModelScope.launch { subscribe(request) }
    }

    fun disableNotifications(request: NotificationUnsubscribeRequest) {
        viewModelScope.launch { unsubscribe(request) }
    }

    /**
     * A phone is switched on with a subscription for it, and off by unsubscribing the active push.
     */
    fun updatePhoneNotification(prefix: String, phone: String, enabled: Boolean) {
        state.value = NotificationItem.Placeholder
        if (enabled) {
            enableNotifications(NotificationSubscribeRequest(phone = phone, prefix = prefix))
        } else {
            disableNotifications(NotificationUnsubscribeRequest(restartCounter = true))
        }
    }

    /**
     * The switches follow the API's answer: phones the active push, general notices the
     * commercial push.
     */
    fun updateSettings(data: NotificationData) {
        phoneList.forEach { it.checked = data.hasActivePush == true }
        generalList.forEach { it.checked = data.hasCommercialPush == true }
    }
}
