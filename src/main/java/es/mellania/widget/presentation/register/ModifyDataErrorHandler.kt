/*
 * Returns an error callback that passes each received exception straight to handleError.
 */
package es.mellania.widget.presentation.register

internal fun RegisterViewModel.modifyDataErrorHandler(): (Exception) -> Unit  = {
    handleError(it)
}
