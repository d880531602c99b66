/*
 * Builds the two notification options, the mailbox and the settings, and gives the first one the
 * unread count fetched for the signed-in user's id.
 */
package es.mellania.widget.presentation.notifications.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.masterdata.data.SessionStore
import app.usecase.notifications.NotificationsFetchUseCase
import arrow.core.Either
import es.mellania.widget.presentation.notifications.detail.NotificationDetailsViewModel
import kotlinx.coroutines.launch
import notifications.options.NotificationsOptionElement

/**
 * The notifications menu: the mailbox with the user's unread count, and the settings.
 */
class NotificationsOptionsViewModel(
    private val fetchUseCase: NotificationsFetchUseCase,
    private val sessionStore: SessionStore,
) : ViewModel() {

    val options = MutableLiveData<List<NotificationsOptionElement>>()

    /**
     * A failed count shows the mailbox without its badge.
     */
    fun loadOptions() {
        viewModelScope.launch(NotificationDetailsViewModel.notificationCalls) {
            // With no stored login, the id passed to the fetch is empty and the fetch still runs.
            val userId = sessionStore.getLoginSuccess()?.sessionData?.userId.orEmpty()
            val result = fetchUseCase.execute(NotificationsFetchUseCase.NotificationsFetchParams(userId))
            // Only a Right that holds an Int counts. Right(3) gives 3, while a Left or any other
            // value gives 0, so a failed count still lets the list be shown.
            val unread = (result as? Either.Right<*>)?.b as? Int ?: 0
            // postValue works from whatever thread the notificationCalls context runs this
            // coroutine on.
            options.postValue(listOf(NotificationsOptionElement(0, 0, unread), NotificationsOptionElement(1, 1, 0)))
        }
    }
}
