package es.mellania.widget.presentation.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.analytics.TrackedEvent
import app.appointment.date.Event2
import app.auth.data.PersonalDataEncryptor
import app.common.result.Result2
import app.common.result.StorageRepository
import app.common.result.fold
import app.text.LoginState
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.PublicKeyRegisterApp
import es.mellania.widget.domain.RegisterLoginSuccess
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.login.GetPrivateKeyUseCase
import es.mellania.widget.domain.login.GetPublicKeyLoginUseCase
import es.mellania.widget.domain.login.SignInUseCase
import es.mellania.widget.domain.notifications.SubscribeNotifications
import es.mellania.widget.domain.profile.ModifyUseCase
import es.mellania.widget.domain.register.GetPublicKeyRegisterUseCase
import es.mellania.widget.domain.register.IsEmailInUseUseCase
import es.mellania.widget.domain.register.IsPhoneInUseUseCase
import es.mellania.widget.domain.register.RegisterUseCase
import es.mellania.widget.domain.register.SendEmailCodeUseCase
import es.mellania.widget.domain.register.SendPhoneCodeUseCase
import es.mellania.widget.domain.register.VerifyCodeUseCase
import es.mellania.widget.domain.usecases.termsandconditions.AcceptLoginTermsAndConditions
import kotlinx.coroutines.launch

/**
 * Registration, shared by the steps of the register graph: e-mail and phone (each checked not to
 * be in use), the code sent to the phone, the password, the privacy choices; then the account is
 * created, signed in and given the user's name.
 */
class RegisterViewModel(
    val publicKeyRegisterUseCase: GetPublicKeyRegisterUseCase,
    val getPublicKeyLoginUseCase: GetPublicKeyLoginUseCase,
    val isEmailInUseUseCase: IsEmailInUseUseCase,
    val sendEmailCodeUseCase: SendEmailCodeUseCase,
    val isPhoneInUseUseCase: IsPhoneInUseUseCase,
    val sendPhoneCodeUseCase: SendPhoneCodeUseCase,
    val verifyCodeUseCase: VerifyCodeUseCase,
    val registerUseCase: RegisterUseCase,
    val signInUseCase: SignInUseCase,
    val modifyUseCase: ModifyUseCase,
    val getPrivateKeyUseCase: GetPrivateKeyUseCase,
    val decryptUseCase: PersonalDataEncryptor,
    val putInPersistenceUseCase: PutInPersistenceUseCase,
    val getFromPersistenceUseCase: GetFromPersistenceUseCase,
    val subscribeNotifications: SubscribeNotifications,
    val storageRepository: StorageRepository,
    val acceptLoginTermsAndConditions: AcceptLoginTermsAndConditions,
    val versionName: String,
    val eventDispatcher: EventDispatcher,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /** Each step's outcome: Timeout (step done), Loading (service error), Cancelled (in use), Error, Authenticated. */
    val registerState = MutableLiveData<Event2<LoginState>>()

    /** The registration is done. */
    val navigationEvent = MutableLiveData<Event2<NavigationState>>()

    /** The register key, with the terms and privacy links for the privacy step. */
    val registerResult = MutableLiveData<PublicKeyRegisterApp?>()

    /** What the user typed through the steps. */
    val registerData = RegisterData()

    var currentStep = 1
    var publicKey: PublicKeyRegisterApp? = null
    var emailPublicKey: PublicKeyRegisterApp? = null
    /** The key that brought the terms and privacy links. */
    var tycKey: PublicKeyRegisterApp? = null
    var publicKeyApp: PublicKeyApp? = null
    var loginSuccess: LoginSuccess? = null
    val deviceModel: String = android.os.Build.MODEL.orEmpty()
    val otpErrorMessage = "Error en la verificacion del codigo"
    val trackingParams = mutableMapOf<String, String>()

    /** The terms and privacy links, as the register key brings them. */
    val urls = TyCUrls(this)

    fun savePublicKey(key: PublicKeyRegisterApp) {
        publicKey = key
    }

    suspend fun fetchPublicKey() = getPublicKeyBody()

    /** Step 1: the e-mail, unless another account uses it. */
    fun checkEmail() {
        viewModelScope.launch { requestEmailPublicKey() }
    }

    /** Step 3: the phone, unless in use; then its code is sent. */
    fun requestPublicKey() = runRequestPublicKey()

    /** Step 4: the code the phone got. */
    fun verifyCode(code: String) {
        registerData.phoneOtp = code
        viewModelScope.launch { RequestVerifyCodeCoroutine(this@RegisterViewModel, code)() }
    }

    /** The code again, to the phone. */
    fun resendPhoneCode() {
        viewModelScope.launch { requestResendPhoneCode("${registerData.phonePrefix}-${registerData.phoneNumber}") }
    }

    fun getTyCUrls() {
        viewModelScope.launch {
            publicKeyRegisterUseCase.execute().fold(getTyCUrlsError()) { key ->
                tycKey = key
                getTyCUrlsCallback()(key.tyc.orEmpty())
            }
        }
    }

    /** Step 9: the account is created with what the steps gathered. */
    fun register(name: String, surname: String) {
        registerData.name = name
        registerData.surname = surname
        runRequestRegister()
    }

    /** The new account signs in and gets the user's name. */
    fun signIn() {
        viewModelScope.launch {
            RequestSignInCoroutine(
                this@RegisterViewModel, registerData.password.orEmpty(), registerData.email.orEmpty(), registerData.phonePrefix.orEmpty(),
                registerData.phoneNumber.orEmpty(), registerData.name, registerData.surname, registerData.email.orEmpty()
            )()
        }
    }

    fun handleRegisterStepSuccess(result: RegisterLoginSuccess) {
        registerState.value = Event2(if (result.success) LoginState.TimeoutState else LoginState.LoadingState)
    }

    fun handleRegisterResendSuccess(result: RegisterLoginSuccess) {
        registerState.value = Event2(LoginState.IdleState)
    }

    fun handleEmailPublicKeySuccess(key: PublicKeyRegisterApp) {
        emailPublicKey = key
        viewModelScope.launch { requestEmailInUse(registerData.email.orEmpty()) }
    }

    fun handleError(error: Exception) {
        android.util.Log.e("WIDGET_APP", error.message.toString())
        registerState.postValue(Event2(LoginState.LoadingState))
    }

    fun track(action: String, screen: String) {
        EventDispatcher.trackEvent(eventDispatcher, TrackedEvent("$screen: $action"), null, 0)
    }

    fun trackScreen(screen: String) {
        trackingParams["screen"] = screen
    }

    /** The terms and privacy links of the register key; a link it does not bring fails. */
    class TyCUrls(private val model: RegisterViewModel) {
        fun getUrl(key: String): Result2<Exception, String> {
            val rgpd = model.tycKey?.rgpd
            val url = when (key) {
                "promotionsURL" -> rgpd?.promotions
                "promotionsthirdpartyURL" -> rgpd?.promotionsthirdparty
                "datatothirdpartyURL" -> rgpd?.datatothirdparty
                else -> rgpd?.profiling
            }
            return if (url.isNullOrBlank()) Result2.Failure(Exception("Sin enlace $key")) else Result2.Success(url)
        }
    }
}

/** What the user typed through the register steps. */
class RegisterData {
    var email: String? = null
    var emailOtp: String? = null
    var phonePrefix: String? = null
    var phoneNumber: String? = null
    var phoneOtp: String? = null
    var password: String? = null
    var name = ""
    var surname = ""
    var dataProtection = false
    var commercialServices = false
    var commercialCompanies = false
    var commercialData = false
    var commercialProfiling = false
}

/** Where the registration goes next. */
enum class NavigationState { RegisterCompleted }
