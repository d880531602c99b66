/*
 * Saves one favourite shipment triple through the view model's use case, suspending until done.
 */
package es.mellania.widget.presentation.login

class SaveOneFavouriteBlock(private val viewModel: LoginViewModel, private val data: Triple<String, String, String>) {

    suspend operator fun invoke() {
        val sfsuc = viewModel.saveFavouriteShipmentUseCase
        sfsuc.execute(data)
    }
}
