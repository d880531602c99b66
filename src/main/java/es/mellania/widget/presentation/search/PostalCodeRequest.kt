/*
 * Runs the view model's postal code use case with the block's code and returns its result.
 */
package es.mellania.widget.presentation.search

internal class PostalCodeRequest(
    private val block: PostalCodeRequestBlock,
) {
    suspend operator fun invoke() = block.viewModel.postalCodeUseCase.execute(block.code)
}
