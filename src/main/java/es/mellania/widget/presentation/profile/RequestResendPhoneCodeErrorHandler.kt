/*
 * Handles errors from a phone code resend by passing the exception to the model's shared
 * reset-step error handling.
 */
package es.mellania.widget.presentation.profile

class RequestResendPhoneCodeErrorHandler(private val model: ResetPassViewModel) :
    Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {

        model.handleResetPassStepError(exception)
    }
}
