package es.mellania.widget.presentation.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.result.ConfigInteractor
import app.masterdata.data.SessionStore
import app.searches.usecase.SaveSearch
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.recents.SaveRecentSearchUseCase
import es.mellania.widget.domain.shipping.GetShipmentEventListUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteCloudShipmentFromFavourites
import es.mellania.widget.domain.usecases.favourites.DeleteFavouriteUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentUseCase
import es.mellania.widget.domain.usecases.favourites.SaveCloudShipmentToFavourites
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.presentation.base.BaseViewModel
import kotlinx.coroutines.launch
import org.koin.core.inject

/**
 * Escáner de etiquetas: el código leído se guarda entre las búsquedas recientes y, si es un envío
 * favorito, se muestra como tal.
 */
class BarcodeViewModel(
    val saveFavouriteShipmentUseCase: SaveFavouriteShipmentUseCase,
    val saveCloudShipmentToFavourites: SaveCloudShipmentToFavourites,
    val deleteFavouriteUseCase: DeleteFavouriteUseCase,
    val deleteAllFavouritesUseCase: DeleteAllFavouritesUseCase,
    val deleteCloudShipmentFromFavourites: DeleteCloudShipmentFromFavourites,
    val getFavouriteShipmentUseCase: GetFavouriteShipmentUseCase,
    val saveRecentSearchUseCase: SaveRecentSearchUseCase,
    val configInteractor: ConfigInteractor,
    val getShipmentEventListUseCase: GetShipmentEventListUseCase,
    val saveSearch: SaveSearch,
) : BaseViewModel() {

    private val sessionStore: SessionStore by inject()

    /** Types of recent searches kept: 1 shipment on its way, 2 delivered, 3 address. */
    val searchTypes: List<Int> = listOf(1, 2, 3)

    val loading = MutableLiveData<Boolean>()
    val savingFavourite = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val favourite = MutableLiveData<FavouriteSharedPreferences?>()

    /** The code read: kept among the recent searches once the tracking service knows it, and looked up among the favourites. */
    fun onCodeRead(code: String) {
        loading.value = true
        viewModelScope.launch { saveOneRecentSearchCoodinator(code, sessionStore) }
        viewModelScope.launch { IsFromFavouriteCoroutine(this@BarcodeViewModel, code)() }
    }

    fun setFavouriteValue(value: String) {
        savingFavourite.value = false
        favourite.value = FavouriteSharedPreferences(value, favourite.value?.description, favourite.value?.id)
    }

    fun deleteAllErrorHandler() {
        errorMessage.value = null
    }
}
