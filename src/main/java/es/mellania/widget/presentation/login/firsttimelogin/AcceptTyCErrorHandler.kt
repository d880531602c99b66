/*
 * An error handler for accepting terms that ignores every exception it receives.
 */
package es.mellania.widget.presentation.login.firsttimelogin

object AcceptTyCErrorHandler : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        // Silently handle error
    }

}
