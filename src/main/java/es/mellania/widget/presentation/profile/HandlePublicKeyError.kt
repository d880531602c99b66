/*
 * Responds to a public-key failure by posting an Event wrapping SelectorState.Hidden to
 * resetPassEvents.
 */
package es.mellania.widget.presentation.profile

import app.appointment.date.Event2 as Event
import app.profile.adapter.SelectorState

internal fun ResetPassViewModel.handlePublicKeyError(
    exception: Exception,
) {
    resetPassEvents.postValue(Event(SelectorState.Hidden))
}
