package es.mellania.widget.presentation.home


class SaveOneFavouriteRoutine(
    val viewModel: HomeViewModel,
    val data: Triple<String, String?, String?>
) {

    suspend operator fun invoke() {
        // The barcode triple is saved as one favourite.
        viewModel.saveFavouriteShipmentUseCase.execute(data)
    }
}
