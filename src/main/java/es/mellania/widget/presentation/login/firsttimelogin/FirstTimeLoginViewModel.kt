package es.mellania.widget.presentation.login.firsttimelogin

import androidx.lifecycle.viewModelScope
import app.analytics.EventDispatcher
import app.common.result.StorageRepository
import app.login.navargs.firsttime.FirstTimeLoginData
import app.login.navargs.firsttime.Outcome
import app.masterdata.data.SessionStore
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.commons.DeleteFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.login.SendPhoneCodePasswordUseCase
import es.mellania.widget.domain.login.SyncRecentsUseCase
import es.mellania.widget.domain.login.VerifyCodePasswordUseCase
import es.mellania.widget.domain.notifications.SubscribeNotifications
import es.mellania.widget.domain.notifications.UnsubscribeNotifications
import es.mellania.widget.domain.profile.AddVerifiedPhoneUseCase
import es.mellania.widget.domain.recents.DeleteAllRecentsUseCase
import es.mellania.widget.domain.recents.GetRecentSearchListUseCase
import es.mellania.widget.domain.recents.SaveRecentSearchUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.domain.usecases.favourites.SyncFavourites
import es.mellania.widget.domain.usecases.termsandconditions.AcceptLoginTermsAndConditions
import es.mellania.widget.presentation.StateViewModel
import kotlinx.coroutines.launch

/**
 * The first sign-in of a user whose phone is not verified: the phone gets a code, the code is
 * checked and the phone added to the profile, the terms are accepted and the notifications chosen;
 * then the favourites and recent searches are synced and the user id kept.
 */
class FirstTimeLoginViewModel(
    val sessionStore: SessionStore,
    val sendPhoneCodePasswordUseCase: SendPhoneCodePasswordUseCase,
    val verifyCodePasswordUseCase: VerifyCodePasswordUseCase,
    val addVerifiedPhoneUseCase: AddVerifiedPhoneUseCase,
    val acceptLoginTermsAndConditions: AcceptLoginTermsAndConditions,
    val subscribeNotifications: SubscribeNotifications,
    val unsubscribeNotifications: UnsubscribeNotifications,
    val getFavouriteShipmentListUseCase: GetFavouriteShipmentListUseCase,
    val syncFavouritesUseCase: SyncFavourites,
    val deleteAllFavouritesUseCase: DeleteAllFavouritesUseCase,
    val saveFavouriteShipmentUseCase: SaveFavouriteShipmentUseCase,
    val getRecentSearchListUseCase: GetRecentSearchListUseCase,
    val syncRecentsUseCase: SyncRecentsUseCase,
    val deleteAllRecentsUseCase: DeleteAllRecentsUseCase,
    val saveRecentSearchUseCase: SaveRecentSearchUseCase,
    val putInPersistenceUseCase: PutInPersistenceUseCase,
    val deleteFromPersistenceUseCase: DeleteFromPersistenceUseCase,
    val storageRepository: StorageRepository,
    val eventDispatcher: EventDispatcher
) : StateViewModel<Outcome>() {

    /** What the user typed through the wizard. */
    val flow = FirstTimeLoginData()

    /** The signed-in session the wizard completes (the sign-in screen hands it over). */
    var loginSuccess: LoginSuccess? = null

    val userId get() = loginSuccess?.sessionData?.userId.orEmpty()

    /** The profile's key. */
    val publicKey: PublicKeyApp
        get() = loginSuccess?.sessionData?.profile.let { PublicKeyApp(it?.keyId.orEmpty(), it?.publicKey.orEmpty()) }

    /** Step 1: a code to the phone typed (a resend only tells it was sent again). */
    fun validatePhone(publicKey: PublicKeyApp, fromResend: Boolean) {
        viewModelScope.launch {
            if (fromResend) RequestResendPhoneCodeBlock(this@FirstTimeLoginViewModel, "${flow.phonePrefix}-${flow.phoneNumber}", publicKey)()
            else RequestPhoneCodeBlock(this@FirstTimeLoginViewModel, "${flow.phonePrefix}-${flow.phoneNumber}", publicKey)()
        }
    }

    /** Step 2: the code; once right, the phone joins the profile as verified. */
    fun verifyCode(code: String) {
        flow.phoneOtp = code
        viewModelScope.launch { RequestVerifyCodeCoroutine(this@FirstTimeLoginViewModel, code, publicKey)() }
    }

    fun addVerifiedPhone() {
        viewModelScope.launch { AddVerifiedPhoneAction(this@FirstTimeLoginViewModel, publicKey, false).invoke() }
    }

    /** Step 3: the terms. */
    fun acceptTerms() {
        viewModelScope.launch { AcceptTyCAction(this@FirstTimeLoginViewModel).invoke() }
    }

    /** Step 4: the notifications, on or off; then the sync. */
    fun chooseNotifications(enabled: Boolean) {
        flow.gnomoNotifications = enabled
        viewModelScope.launch {
            if (enabled) SubscribeToNotificationsCoroutine(this@FirstTimeLoginViewModel, flow.phonePrefix.orEmpty(), flow.phoneNumber.orEmpty())()
            else unsubscribeFromNotifications()
        }
    }

    /** The favourites, then the recent searches, go to the cloud; the user id is kept. */
    fun syncAll() {
        viewModelScope.launch {
            SaveUserIdCoroutine(this@FirstTimeLoginViewModel, userId)()
            FirstTimeLoginViewModelGetAllFavourites(this@FirstTimeLoginViewModel).syncAll()
        }
    }

    fun onFavouritesSynced() {
        viewModelScope.launch { FirstTimeLoginViewModelGetAllRecents(this@FirstTimeLoginViewModel).syncAll() }
    }

    fun onFavouritesError() = onFavouritesSynced()

    fun continueAfterSyncFavourites() = onFavouritesSynced()

    fun deleteAllFavourites(favourites: List<es.mellania.widget.domain.FavouriteSharedPreferences>) {
        viewModelScope.launch { DeleteAllFavouritesAction(this@FirstTimeLoginViewModel, favourites).run() }
    }

    fun deleteAllRecents(recents: List<SuggestionAddressSharedPreferences>) {
        viewModelScope.launch {
            DeleteAllRecentsAction(this@FirstTimeLoginViewModel, recents).run()
            state.value = Outcome.Paused
        }
    }

    suspend fun saveOneFavourite(favourite: Triple<String, String?, String?>) = saveFavouriteShipmentUseCase.execute(favourite)

    suspend fun saveOneRecent(recent: SuggestionAddressSharedPreferences) = SaveOneRecentCoroutine(this, recent)()

    fun requestPhoneCodeError(error: Exception) = FirstTimeLoginViewModelRequestPhoneCodeError(this)(error)

    fun requestPhoneCodeSuccess(success: es.mellania.widget.domain.RegisterLoginSuccess) = FirstTimeLoginViewModelRequestPhoneCodeSuccess(this)(success)

    fun handleRequestCodeError(error: Exception) = handleError(error)

    fun handleError(error: Exception) {
        android.util.Log.e("CORREOS_APP", error.message.toString())
        state.value = Outcome.Message()
        state.value = null
    }
}
