/*
 * Returns an error callback that ignores the exception and clears the register result.
 */
package es.mellania.widget.presentation.register

internal fun RegisterViewModel.getTyCUrlsError(): (Exception) -> Unit = {
    registerResult.value = null
}
