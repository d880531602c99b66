package es.mellania.widget.presentation.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.common.result.ConfigInteractor
import app.common.result.StorageRepository
import app.masterdata.data.SessionStore
import app.navigation.coordinator.NavigationCoordinator
import app.profile.adapter.ProfileElement
import app.profile.adapter.ProfileItem
import app.usecase.notifications.NotificationsFetchUseCase
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteCloudShipmentFromFavourites
import es.mellania.widget.domain.usecases.favourites.DeleteFavouriteUseCase
import es.mellania.widget.domain.usecases.favourites.GetCloudFavourites
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.presentation.belnero.BelneroListViewModel
import es.mellania.widget.presentation.commons.ProfileItemOption
import kotlinx.coroutines.launch

/**
 * The signed-in profile: its rows, the favourites shown in the favourites row, and the session it
 * reads and ends.
 */
class ProfileViewModel(
    val navigationCoordinator: NavigationCoordinator,
    val deleteFavouriteUseCase: DeleteFavouriteUseCase,
    val deleteAllFavouritesUseCase: DeleteAllFavouritesUseCase,
    val saveFavouriteShipmentUseCase: SaveFavouriteShipmentUseCase,
    val getFavouriteShipmentListUseCase: GetFavouriteShipmentListUseCase,
    val getCloudFavourites: GetCloudFavourites,
    val deleteCloudShipmentFromFavourites: DeleteCloudShipmentFromFavourites,
    val notificationsFetchUseCase: NotificationsFetchUseCase,
    val getFromPersistenceUseCase: GetFromPersistenceUseCase,
    val storageRepository: StorageRepository,
    val configInteractor: ConfigInteractor,
    val sessionStore: SessionStore,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /** What changed in the list: the favourites loaded or failed, or a deletion is under way. */
    val itemList = MutableLiveData<ProfileItem>()

    /** The rows of the signed-in profile. */
    val profileList: List<ProfileElement> = ProfileItemOption.values().mapIndexed { position, option ->
        ProfileElement(position, option, 0)
    }

    var selected: ProfileElement? = null

    fun selectedOption(item: ProfileElement) {
        selected = item
    }

    /** The favourites row shows this list. */
    fun updateFavourites(favourites: List<ProfileElement.Favourite>) {
        profileList.first { it.type == ProfileItemOption.ProfileFavouritesItem }.favourites.postValue(favourites)
    }

    fun loadFavourites() {
        viewModelScope.launch { GetAllFavouritesAction(this@ProfileViewModel)() }
    }

    suspend fun deleteCloudFavourite(element: ProfileElement.Favourite) {
        DeleteCloudFavouriteAction(this, element)()
    }

    /** Ends the session: the stored session, the user's id, his favourites and his managed shipments' link state are dropped. */
    fun logOut() {
        sessionStore.clearSession()
        storageRepository.saveValue("userId", "")
        storageRepository.saveValue("favouritesDescription", "")
        updateFavourites(emptyList())
        storageRepository.saveValue("sessionActive", "false")
        storageRepository.saveValue(BelneroListViewModel.LINKED, false)
        storageRepository.saveValue(BelneroListViewModel.FIRST_TIME, false)
    }
}
