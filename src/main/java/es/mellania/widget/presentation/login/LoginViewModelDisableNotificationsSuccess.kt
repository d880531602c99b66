/*
 * Success callback for disabling notifications; takes any value and does nothing.
 */
package es.mellania.widget.presentation.login

internal object LoginViewModelDisableNotificationsSuccess
    : (Any) -> Unit {
    override fun invoke(any: Any) {
    }
}
