/*
 * Suspends while the view model's favourite-shipment use case saves one triple of one required and
 * two optional strings.
 */
package es.mellania.widget.presentation.login.firsttimelogin

class SaveOneFavouriteCoroutine(
    private val model: FirstTimeLoginViewModel,
    private val data: Triple<String, String?, String?>
) {
    suspend operator fun invoke() {
        model.saveFavouriteShipmentUseCase.execute(data)
    }
}
