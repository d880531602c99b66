/*
 * Singleton callback that fits any () -> Unit slot; invoking it changes nothing.
 */
package es.mellania.widget.presentation.navigation

object CancelProcessDialogDismissAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
