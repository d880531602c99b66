package es.mellania.widget.presentation.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.auth.data.PersonalDataEncryptor
import app.common.result.ConfigInteractor
import app.common.result.StorageRepository
import app.common.result.fold
import app.login.navargs.LoginNavArg
import app.searches.usecase.SyncSearches
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.login.GetPrivateKeyUseCase
import es.mellania.widget.domain.login.GetPublicKeyLoginUseCase
import es.mellania.widget.domain.login.SignInUseCase
import es.mellania.widget.domain.notifications.SubscribeNotifications
import es.mellania.widget.domain.notifications.UnsubscribeNotifications
import es.mellania.widget.domain.recents.DeleteAllRecentsUseCase
import es.mellania.widget.domain.recents.GetRecentSearchListUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.domain.usecases.favourites.SyncFavourites
import kotlinx.coroutines.launch

/**
 * Sign-in: the credentials go RSA-encrypted with the login public key; the session that comes back
 * is decrypted with the user's private key, then the favourites and recent searches are synced
 * and the notifications subscribed. [navigation] tells the screen where the sign-in ended.
 */
class LoginViewModel(
    val getPublicKeyLoginUseCase: GetPublicKeyLoginUseCase,
    val signInUseCase: SignInUseCase,
    val privateKeyUseCase: GetPrivateKeyUseCase,
    val decryptRepository: PersonalDataEncryptor,
    val syncFavourites: SyncFavourites,
    val getFavouriteShipmentListUseCase: GetFavouriteShipmentListUseCase,
    val deleteAllFavouritesUseCase: DeleteAllFavouritesUseCase,
    val saveFavouriteShipmentUseCase: SaveFavouriteShipmentUseCase,
    val getRecentSearchListUseCase: GetRecentSearchListUseCase,
    val deleteAllRecentsUseCase: DeleteAllRecentsUseCase,
    val putInPersistenceUseCase: PutInPersistenceUseCase,
    val getFromPersistenceUseCase: GetFromPersistenceUseCase,
    val subscribeNotifications: SubscribeNotifications,
    val unsubscribeNotifications: UnsubscribeNotifications,
    val storage: StorageRepository,
    val appVersion: String,
    val configProvider: ConfigInteractor,
    val dispatcher: EventDispatcher,
    val analyticsTracker: AnalyticsTracker,
    val recentsUseCase: SyncSearches
) : ViewModel() {

    /** Where the sign-in ended: completed, pending, unverified, cancelled … */
    val navigation = MutableLiveData<LoginNavArg>()

    /** True when the screen is to show its sign-in error. */
    val showError = MutableLiveData<Boolean>()

    /** A first-time or unverified user's decrypted session, for the first-time login wizard. */
    val successEvent = MutableLiveData<LoginSuccess>()

    var publicKey: PublicKeyApp? = null
    var publicKeyApp: PublicKeyApp? = null
    var loginSuccess: LoginSuccess? = null
    var userName = ""
    var username = ""
    var password = ""
    var userId = ""
    var token = ""

    /** Signs in with a user name (e-mail, phone or user) and password. */
    fun signIn(user: String, password: String) {
        showError.value = false
        viewModelScope.launch { RequestSignInBlock(this@LoginViewModel, password, user, "", "")() }
    }

    fun handleSignInError(exception: Exception) {
        android.util.Log.e("CORREOS_APP", exception.message.toString())
        navigation.postValue(LoginNavArg.Cancelled)
        showError.postValue(true)
    }

    fun onFailure(step: String) {
        android.util.Log.d("CORREOS_APP", "Sin credenciales guardadas para $step")
    }

    suspend fun saveOneFavourite(favourite: Triple<String, String?, String?>) {
        saveFavouriteShipmentUseCase.execute(favourite)
    }

    suspend fun saveUserId(userId: String) = SaveUserIdBlock(this, userId)()

    /** The favourites are synced (or could not be): the recent searches follow. */
    fun finishSync() {
        viewModelScope.launch { fetchAllRecents() }
    }

    fun continueLogin() = finishSync()

    fun allRecentsFailure(exception: Exception) = LoginViewModelGetAllRecentsError(this)(exception)

    fun allRecentsSuccess(recents: List<SuggestionAddressSharedPreferences>) = LoginViewModelGetAllRecentsSuccess(this)(recents)

    internal fun favouritesSynced(favourites: List<FavouriteSharedPreferences>) = SyncFavouritesSuccessHandler(this)(favourites)
}
