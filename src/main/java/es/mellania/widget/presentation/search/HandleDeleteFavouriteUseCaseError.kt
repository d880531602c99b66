/*
 * Ends loading and shows the exception's message, which may be null.
 */
package es.mellania.widget.presentation.search

internal fun BarcodeViewModel.handleDeleteFavouriteUseCaseError(error: Exception) {
    loading.value = false
    errorMessage.value = error.message
}
