/*
 * Function object that passes any exception on to the view model's handleError.
 */
package es.mellania.widget.presentation.register

internal class SignInErrorHandler(private val viewModel: RegisterViewModel) : ((Exception) -> Unit) {
    override fun invoke(exception: Exception) = viewModel.handleError(exception)
}
