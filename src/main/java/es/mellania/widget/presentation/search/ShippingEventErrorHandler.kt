/*
 * A result-fold error callback that stops loading and shows the exception's message, which may be
 * null.
 */
package es.mellania.widget.presentation.search

internal class ShippingEventErrorHandler(
    private val model: SearchViewModel
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        model.loading.value = false
        model.errorMessage.value = error.message
    }

}
