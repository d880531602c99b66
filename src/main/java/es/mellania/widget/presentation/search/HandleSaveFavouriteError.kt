/*
 * Clears the saving-favourite flag and shows the exception's text as the error message.
 */
package es.mellania.widget.presentation.search

fun BarcodeViewModel.handleSaveFavouriteError(error: Exception) {
    savingFavourite.value = false
    errorMessage.value = error.toString()
}
