/*
 * Handles a failed cloud save by clearing the loading flag and posting the exception message,
 * which can be null.
 */
package es.mellania.widget.presentation.search

class SaveCloudFavouriteErrorHandler(private val model: BarcodeViewModel): Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        model.loading.postValue(false)
        model.errorMessage.postValue(p1.message)

    }
}
