/*
 * Forwards any exception from a register step to the view model's handleError.
 */
package es.mellania.widget.presentation.register

class RegisterStepErrorHandler(
    private val viewModel: RegisterViewModel
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) = viewModel.handleError(exception)
}
