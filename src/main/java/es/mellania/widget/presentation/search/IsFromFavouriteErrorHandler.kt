/*
 * Handles a failed favourite lookup by clearing the loading flag and posting the exception's text.
 */
package es.mellania.widget.presentation.search

class IsFromFavouriteErrorHandler(private val model: BarcodeViewModel): Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.loading.postValue(false)
        model.errorMessage.postValue(p1.toString())

    }
}
