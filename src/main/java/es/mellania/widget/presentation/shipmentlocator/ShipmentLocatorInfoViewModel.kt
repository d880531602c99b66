package es.mellania.widget.presentation.shipmentlocator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.date.SingleLiveEvent
import app.common.result.ConfigInteractor
import app.common.result.fold
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.Feature
import es.mellania.widget.domain.location.GetPoiOfficeUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentUseCase
import kotlinx.coroutines.launch

/**
 * Detalle de los eventos de un envío: su alias si es favorito y la oficina de un evento, que se
 * abre en el mapa.
 */
class ShipmentLocatorInfoViewModel(
    val getPoiOfficeUseCase: GetPoiOfficeUseCase,
    val getFavouriteShipmentUseCase: GetFavouriteShipmentUseCase,
    val configInteractor: ConfigInteractor
) : ViewModel() {

    val favourite = MutableLiveData<FavouriteSharedPreferences?>()
    /** Shown once on the map: coming back to the screen does not open it again. */
    val office = SingleLiveEvent<Feature>()
    val officeError: MutableLiveData<Exception> = SingleLiveEvent<Exception>()

    suspend fun fetchFavouriteResponse(shippingCode: String) = getFavouriteShipmentUseCase.execute(shippingCode)

    fun onFavouriteSuccess(value: FavouriteSharedPreferences?) {
        favourite.value = value
    }

    fun onFavouriteError(exception: Exception) {
        favourite.value = null
    }

    fun getOffice(codired: String) {
        viewModelScope.launch {
            getPoiOfficeUseCase.execute(codired).fold({ officeError.value = it }) { found ->
                if (found != null) office.value = found else officeError.value = IllegalArgumentException(codired)
            }
        }
    }
}
