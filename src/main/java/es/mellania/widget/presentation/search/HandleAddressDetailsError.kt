package es.mellania.widget.presentation.search

internal class HandleAddressDetailsError(
    private val receiver: SearchViewModel
) : (Exception) -> Unit {

    /**
     * Clears loading, as the success handler does.
     */
    override fun invoke(it: Exception) {
        // Errors while loading address details are not reported.
        receiver.loading.value = false
    }

}
