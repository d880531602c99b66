package es.mellania.widget.presentation.register

import app.appointment.date.Event2 as Event
import app.text.LoginState

/**
 * Handles error responses from obtaining public key in the registration process.
 *
 * @property model The RegisterViewModel associated with this error handler.
 */
internal class PublicKeyErrorHandler(private val model: RegisterViewModel) {
    /**
     * Invoke the error handler with an exception.
     *
     * @param error The exception indicating an error during the public key retrieval process.
     */
    operator fun invoke(error: Exception) {
        // Every failure, whatever the exception, tracks the same step and screen, then posts
        // LoadingState wrapped in a one-time Event.
        model.track("obtener clave publica","registro")
        model.registerState.value = Event(LoginState.LoadingState)
    }
}
