package es.mellania.widget.presentation.search

internal class HandleAddressDetailsError(
    private val receiver: SearchViewModel
) : (Exception) -> Unit {

    /**
     * loading is left unchanged here, unlike in the success handler.
     */
    override fun invoke(it: Exception) {
        // Errors while loading address details are not reported.
    }

}
