package es.mellania.widget.presentation.register

/**
 * Maps any exception to an empty token and discards the error itself.
 */
private object SignInTokenOnError : ((Exception) -> String) {
    override fun invoke(exception: Exception) = ""
}
