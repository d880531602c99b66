/*
 * Error callback for disabling notifications; its empty body drops the exception.
 */
package es.mellania.widget.presentation.login

internal object LoginViewModelDisableNotificationsError
    : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
    }
}
