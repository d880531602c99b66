/*
 * Invokes call() on the loadingState of the request block's view model.
 */
package es.mellania.widget.presentation.search

class PostalCodeClearLoading(
    private val block: PostalCodeRequestBlock,
) {
    suspend operator fun invoke() {
        block.viewModel.loadingState.call()
    }
}
