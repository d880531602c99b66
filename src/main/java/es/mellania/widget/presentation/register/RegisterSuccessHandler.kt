/*
 * On registration success, records a tracking event for the current screen and then emits the
 * completed-registration navigation event; the success value is ignored.
 */
package es.mellania.widget.presentation.register

import app.appointment.date.Event2 as Event
import es.mellania.widget.domain.RegisterLoginSuccess

class RegisterSuccessHandler(
    private val viewModel: RegisterViewModel
) : (RegisterLoginSuccess) -> Unit {
    override fun invoke(success: RegisterLoginSuccess) {
        // A missing screen entry is tracked as an empty string.
        viewModel.track("71e0c5b056888bd04a38a3cee30dbba0", viewModel.trackingParams["screen"].orEmpty())
        viewModel.navigationEvent.value = Event(NavigationState.RegisterCompleted)
    }
}
