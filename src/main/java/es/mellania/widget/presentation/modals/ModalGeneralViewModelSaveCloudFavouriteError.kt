/*
 * Reports a failed cloud favourite save by exposing the exception's message through errorMessage.
 */
package es.mellania.widget.presentation.modals

internal fun ModalGeneralViewModel.handleSaveFavouriteUseCaseError(exception: Exception) {
    errorMessage.value = exception.message
}
