/*
 * Turns a RegisterLoginSuccess into an Event2 on the receiver's resetPassEvents, posting Closed
 * when success is true and Hidden otherwise.
 */
package es.mellania.widget.presentation.profile

import app.appointment.date.Event2
import app.profile.adapter.SelectorState
import es.mellania.widget.domain.RegisterLoginSuccess

class ResetPassViewModelResetPasswordSuccessHandler(private val receiver: ResetPassViewModel) : Function1<RegisterLoginSuccess, Unit> {
    override fun invoke(p1: RegisterLoginSuccess) {
        if (p1.success) {
            receiver.resetPassEvents.postValue(Event2(SelectorState.Closed))
        } else {
            receiver.resetPassEvents.postValue(Event2(SelectorState.Hidden))
        }
    }
}
