package es.mellania.widget.presentation.modals

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase
import es.mellania.widget.domain.usecases.favourites.ModifyAliasCloudFavourite
import es.mellania.widget.domain.usecases.favourites.SaveCloudShipmentToFavourites
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import kotlinx.coroutines.launch

/**
 * Guarda o renombra un favorito desde el modal: en la nube con la sesión iniciada (y la lista que
 * devuelve sustituye a la del dispositivo), si no en el dispositivo. [favourites] recibe la lista
 * guardada al terminar y [errorMessage] el error.
 */
class ModalGeneralViewModel(
    val saveFavouriteShipmentUseCase: SaveFavouriteShipmentUseCase,
    val modifyAliasCloudFavourite: ModifyAliasCloudFavourite,
    val saveCloudShipmentToFavourites: SaveCloudShipmentToFavourites,
    val favouriteShipmentListUseCase: GetFavouriteShipmentListUseCase,
    val deleteAllFavouritesUseCase: DeleteAllFavouritesUseCase
) : ViewModel() {

    val favourites = MutableLiveData<List<FavouriteSharedPreferences>>()
    val errorMessage = MutableLiveData<String?>()

    /** Un favorito con id ya está en la nube: se renombra; sin id, se guarda. */
    fun save(favourite: FavouriteSharedPreferences, sessionActive: Boolean) {
        viewModelScope.launch {
            when {
                !sessionActive -> saveOneFavourite(Triple(favourite.value, favourite.description.orEmpty(), favourite.id.orEmpty()))
                favourite.id.isNullOrEmpty() -> saveCloudFavourite(favourite)
                else -> modifyAliasCloudFavourite(favourite)
            }
        }
    }

    fun handleFavouriteShipmentListUseCaseError(exception: Exception) {
        errorMessage.value = exception.message
    }

    /** Borra los favoritos del dispositivo, guarda los de la lista y vuelve a leerlos. */
    suspend fun deleteAllSharedPreferencesFavourites(list: List<FavouriteSharedPreferences>) {
        deleteAllFavouritesUseCase.execute()
        list.forEach { saveFavouriteShipmentUseCase.execute(Triple(it.value, it.description, it.id)) }
        getAllFavourites()
    }
}
