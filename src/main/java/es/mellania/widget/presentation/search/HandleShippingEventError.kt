/*
 * Clears loading and shows the exception's message, which may be null, as the view model's error
 * message.
 */
package es.mellania.widget.presentation.search

internal class HandleShippingEventError(
    private val receiver: SearchViewModel
) : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        receiver.run {
            loading.value = false
            errorMessage.value = it.message
        }
    }

}
