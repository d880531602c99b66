/*
 * Wraps handleResetPassStepError as a function value taking an Exception.
 */
package es.mellania.widget.presentation.profile

class ResetPassViewModelResetPasswordErrorHandler(private val receiver: ResetPassViewModel) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        receiver.handleResetPassStepError(p1)
    }
}
