package es.mellania.widget.presentation.register

/**
 * A function object that forwards every exception to the view model's handleSignInError.
 */
private class SignInErrorHandler(private val viewModel: RegisterViewModel) : ((Exception) -> Unit) {
    override fun invoke(exception: Exception) = viewModel.handleSignInError(exception)
}
