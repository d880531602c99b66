/*
 * Backs the home screen by holding the use cases, coordinators and LiveData that the home fragment
 * and its helper routines use. Most actions launch a routine object in viewModelScope and pass it
 * this view model, so the work is cancelled when the view model is cleared. On creation it starts
 * migrating old favourites. Banners load on the fragment's first request and again on every
 * setUpdating(true).
 */
package es.mellania.widget.presentation.home

import ads.AdsInteractor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.belnero.usecase.BelneroInit
import app.belnero.usecase.BelneroSettings
import app.belnero.usecase2.CheckBelneRoAssociated
import app.belnero.usecase2.GetBelneRoByCode
import app.belnero.usecase2.GetBelneRoByPhone
import app.belnero.usecase2.GetBelneRoDetail
import app.common.result.ConfigInteractor
import app.common.result.StorageRepository
import app.home.message.BannerState
import app.masterdata.data.SessionStore
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.HomeDialogCoordinator
import app.result.Result2
import belnero.dialog.BelneroDialogCoordinator
import com.quadevio.android.core.data.map.model.LatLng
import es.mellania.widget.domain.AdsResponse
import es.mellania.widget.domain.Feature
import es.mellania.widget.domain.location.GetClosestItemsUseCase
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.model.belnero.BelneRo
import es.mellania.widget.domain.model.belnero.BelneRoDetail
import es.mellania.widget.domain.usecases.belnero.UpdateBelneRoAlias
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.GetOldFavouriteShipmentsListUseCase
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.presentation.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeViewModel(
    val belneroInit: BelneroInit,
    val belneroSettings: BelneroSettings,
    val getClosestItemsUseCase: GetClosestItemsUseCase,
    val adsInteractor: AdsInteractor,
    private val configInteractor: ConfigInteractor,
    val sessionStore: SessionStore,
    getBelneRoByCodeUseCase: GetBelneRoByCode,
    getBelneRoDetailUseCase: GetBelneRoDetail,
    updateBelneRoAliasUseCase: UpdateBelneRoAlias,
    checkBelneRoAssociated: CheckBelneRoAssociated,
    val getBelneRoByPhone: GetBelneRoByPhone,
    val belneroDialogCoordinator: BelneroDialogCoordinator,
    getOldFavouriteShipmentsListUseCase: GetOldFavouriteShipmentsListUseCase,
    val saveFavouriteShipmentUseCase: SaveFavouriteShipmentUseCase,
    val deleteAllFavouritesUseCase: DeleteAllFavouritesUseCase,
    val getFromPersistenceUseCase: GetFromPersistenceUseCase,
    val putInPersistenceUseCase: PutInPersistenceUseCase,
    @JvmField val dialogCoordinator: HomeDialogCoordinator,
    val storageRepository: StorageRepository,
    private val appNavigationCoordinator: AppNavigationCoordinator,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {
    /**
     * Constructor parameters are exposed again as public properties under these names;
     * sessionManager is the same object as sessionStore.
     */
    val getBelneRoByCode = getBelneRoByCodeUseCase
    val getBelneRoDetail = getBelneRoDetailUseCase
    val updateBelneRoAlias = updateBelneRoAliasUseCase
    val flowUseCase = checkBelneRoAssociated
    val oldFavouritesUseCase = getOldFavouriteShipmentsListUseCase
    val sessionManager = sessionStore
    /**
     * A getter, so every read returns the same viewModelScope, which is cancelled when the view
     * model is cleared.
     */
    val coroutineScope: CoroutineScope get() = viewModelScope

    val banners = MutableLiveData<List<BannerState>>()
    /**
     * A plain list, not LiveData, so changes to it notify no observer.
     */
    val paqbooks: MutableList<AdsResponse.ApiPaqbook> = mutableListOf()
    val features = MutableLiveData<List<Feature>>()
    val coachmarkFavError = MutableLiveData<Boolean>()
    val showCoachmarkFav = MutableLiveData<Boolean>()
    val belneRoDetailState = MutableLiveData<Result2<BelneRoDetail>>()
    val hideBelneroState = MutableLiveData<Result2<Boolean>>()
    val uiState = MutableLiveData<Result2<Any>>()
    val belneroPatchResult = MutableLiveData<Result2<Boolean>>()
    val isUpdating = MutableLiveData<Boolean>()
    val initialMessageShown = MutableLiveData<Boolean>()
    /**
     * Set in the home fragment's onCreate and null until then.
     */
    var deviceId: String? = null

    init {
        // Runs once per view model, as soon as it is created.
        viewModelScope.launch { MigrateOldFavouritesCoroutine(this@HomeViewModel).run() }
    }

    fun getNavigationCoordinator() = appNavigationCoordinator

    /**
     * A key missing from the configuration reads as false.
     */
    fun isFeatureEnabled(key: String): Boolean = configInteractor.configRepository.getValue(key, false)

    /**
     * The routine object is called as a function; the returned Job lets callers cancel it or wait
     * for it.
     */
    fun requestBannerAds(isUpdate: Boolean) = viewModelScope.launch { RequestBannerAdsRoutine(this@HomeViewModel, isUpdate)() }

    fun requestScreenFeatures(latLng: LatLng) = viewModelScope.launch { RequestScreenFeaturesRoutine(this@HomeViewModel, latLng)() }

    fun coachmarkFav() = viewModelScope.launch { loadCoachmarkFav() }

    fun showCoachmark(value: String) {
        // Any value other than the exact string "true", such as "" or "false", makes the coachmark
        // show.
        showCoachmarkFav.value = value != "true"
    }

    /**
     * Runs in the caller's coroutine, unlike the launching methods around it.
     */
    suspend fun saveOneFavourite(item: Triple<String, String?, String?>) = SaveOneFavouriteRoutine(this, item)()

    fun handleDeleteAllRecentSearchesError(e: Exception) {
        // A null message is logged as an empty string under "favoritos".
        logError(e.message.orEmpty(), "favoritos")
    }

    /**
     * This function has the same name as the getBelneRoDetail property. Calls with a String come
     * here, while belneRoDetail calls the property's run.
     */
    fun getBelneRoDetail(code: String) = viewModelScope.launch { loadBelneRoDetail(code) }

    fun belneRoDetail(params: GetBelneRoDetail.BelneRoParams) = getBelneRoDetail.run(params)

    fun patchBelneroAlias(belnero: BelneRo, alias: String) = viewModelScope.launch { PatchBelneroAliasCoroutine(this@HomeViewModel, belnero, alias).run() }

    fun setUpdating(isUpdating: Boolean) {
        // postValue can be called from any thread and delivers on the main thread later. A true
        // value also reloads the banners as an update.
        this.isUpdating.postValue(isUpdating)
        if (isUpdating) requestBannerAds(true)
    }

    /** The start-up message was accepted: it is gone, and the home goes on. */
    fun hideInitialMessage() {
        // continueAfterInitialMessage runs right away, possibly before observers see the posted
        // false.
        initialMessageShown.postValue(false)
        continueAfterInitialMessage()
    }

    /** After the start-up message (or with none to show), the home checks its coachmark. */
    fun continueAfterInitialMessage() {
        coachmarkFav()
    }

    fun trackBannerClick(position: Int, id: String) {
        // Positions start at zero here but at one in the tag: position 0 with id "x1" logs
        // "banner_home_1_x1".
        logTag("banner_home_${position + 1}_$id")
    }

    fun openInternalApp() {
        logTag("banner_app_interna")
    }
}
