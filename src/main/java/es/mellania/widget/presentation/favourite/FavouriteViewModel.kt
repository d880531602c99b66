/*
 * Keeps the favourites screen's state. On creation it picks cloud or device favourites from the
 * stored session flag and loads them, publishing the empty state first. Every result ends in a
 * handle method: an error sets the active state, and success sets the flag state for an empty list
 * or the list state otherwise. Cloud results, including the list left after deleting all cloud
 * favourites, replace the device copy before they are shown.
 */
package es.mellania.widget.presentation.favourite

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.common.result.ConfigInteractor
import app.common.result.Result2
import app.common.result.StorageRepository
import app.common.result.fold
import app.favourite.ui.SelectionState
import app.masterdata.data.SessionStore
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.usecases.favourites.DeleteAllCloudFavourites
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteCloudShipmentFromFavourites
import es.mellania.widget.domain.usecases.favourites.DeleteFavouriteUseCase
import es.mellania.widget.domain.usecases.favourites.GetCloudFavourites
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.presentation.StateViewModel
import kotlinx.coroutines.launch

/**
 * Favoritos del usuario: los del dispositivo o, con la sesión iniciada, los de la nube, que se
 * guardan también en el dispositivo cada vez que la nube los devuelve.
 */
class FavouriteViewModel(
    val deleteFavourite: DeleteFavouriteUseCase,
    val deleteAllFavouritesUseCase: DeleteAllFavouritesUseCase,
    val getFavouriteShipmentListUseCase: GetFavouriteShipmentListUseCase,
    val saveFavouriteShipmentUseCase: SaveFavouriteShipmentUseCase,
    val featureFlags: ConfigInteractor,
    val getCloudFavourites: GetCloudFavourites,
    val deleteCloudShipmentFromFavourites: DeleteCloudShipmentFromFavourites,
    val deleteAllCloudFavourites: DeleteAllCloudFavourites,
    val storageRepository: StorageRepository,
    val analytics: AnalyticsTracker,
    val loginRepository: SessionStore
) : StateViewModel<SelectionState>() {

    /** Con la sesión iniciada ("sessionActive" guardado como "true") los favoritos son los de la nube. */
    val useCloudFavourites: Boolean
        get() = (storageRepository.readString("sessionActive") as? Result2.Success)?.value.toBoolean()

    /**
     * Loading starts as soon as the view model is created, so state holds a value before the
     * screen observes it.
     */
    init {
        loadFavourites()
    }

    fun loadFavourites() {
        // Reset before each load, so the screen shows the empty state until a result arrives.
        state.value = SelectionState.EmptyState.EMPTY
        // The session flag is read again on every load. The device path needs a coroutine because
        // getAllFavourites suspends.
        if (useCloudFavourites) getAllCloudFavourites() else viewModelScope.launch { getAllFavourites() }
    }

    suspend fun getAllFavourites() {
        getFavouriteShipmentListUseCase.execute()
            .fold(FavouriteViewModelGetAllFavouritesError(this), FavouriteViewModelGetAllFavouritesSuccess(this))
    }

    fun deleteAllFavourites() {
        viewModelScope.launch { DeleteAllFavouritesAction(this@FavouriteViewModel).run() }
    }

    fun deleteAllCloudFavourites() {
        viewModelScope.launch {
            // Here deleteAllCloudFavourites refers to the constructor's use case, not to this
            // function. The list it returns is then written to the device like any cloud result.
            deleteAllCloudFavourites.execute().fold(::handleUseCaseError) { handleDeleteCloudFavouritesSuccess(it) }
        }
    }

    fun deleteCloudFavourite(shipment: FavouriteSharedPreferences) {
        viewModelScope.launch { DeleteCloudFavouriteAction(this@FavouriteViewModel, shipment).run() }
    }

    fun handleUseCaseError(exception: Exception) {
        // The exception is dropped, so every failure ends in the same state.
        state.value = SelectionState.ActiveState.ACTIVE
    }

    fun handleUseCaseSuccess(favourites: List<FavouriteSharedPreferences>) {
        // An empty list, for example after deleting all, gives the flag state instead of an empty
        // list state.
        state.value = if (favourites.isEmpty()) SelectionState.FlagState.FLAG else SelectionState.FavouriteListState(favourites)
    }

    fun handleCloudFavouritesError(exception: Exception) = handleUseCaseError(exception)

    /** Lo que devuelve la nube sustituye a los favoritos del dispositivo. */
    fun handleCloudFavouritesSuccess(favourites: List<FavouriteSharedPreferences>) {
        viewModelScope.launch {
            // Clearing the device list before saving makes it match the cloud list; an empty cloud
            // list leaves the device empty.
            deleteAllFavouritesUseCase.execute()
            // Each save is awaited in turn and packs value, description and id into the Triple the
            // use case takes.
            favourites.forEach { saveFavouriteShipmentUseCase.execute(Triple(it.value, it.description, it.id)) }
            // The state is published only after the device copy has been written.
            handleUseCaseSuccess(favourites)
        }
    }

    fun handleDeleteAllFavouritesSuccess(favourites: List<FavouriteSharedPreferences>) = handleUseCaseSuccess(favourites)

    fun handleDeleteCloudFavouritesSuccess(favourites: List<FavouriteSharedPreferences>) = handleCloudFavouritesSuccess(favourites)
}
