package es.mellania.widget.presentation.home

import es.mellania.widget.domain.CityPaq
import es.mellania.widget.domain.MailBox
import es.mellania.widget.domain.Office

class SaveOneFavouriteRoutine(
    val viewModel: HomeViewModel,
    val data: Triple<Office, CityPaq, MailBox>
) {

    suspend operator fun invoke() {
        // The whole office, CityPaq and mailbox triple is saved as one favourite.
        viewModel.saveFavouriteShipmentUseCase.execute(data)
    }
}
