/*
 * Handles success of a phone code resend. It ignores the RegisterLoginSuccess value and sets
 * resetPassEvents, so its observers receive SelectorState.Reset.
 */
package es.mellania.widget.presentation.profile

import app.appointment.date.Event2 as Event
import app.profile.adapter.SelectorState
import es.mellania.widget.domain.RegisterLoginSuccess

class RequestResendPhoneCodeSuccessHandler(
        private val model: ResetPassViewModel
) : Function1<RegisterLoginSuccess, Unit> {

    override fun invoke(result: RegisterLoginSuccess) {

        model.resetPassEvents.value = Event(SelectorState.Reset)
    }
}
