/*
 * Builds RegisterViewModel instances for Android's ViewModelProvider from dependencies held in the
 * Koin container. Each of the twenty collaborators is a lazily injected property, and create reads
 * them all and passes them by position into the RegisterViewModel constructor. Any requested class
 * that RegisterViewModel cannot be assigned to is rejected with an exception.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.auth.data.PersonalDataEncryptor
import app.common.result.StorageRepository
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
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Implementing KoinComponent lets the properties below use inject() without constructor
 * parameters, so the factory can be built with no arguments.
 */
class RegisterViewModelFactory : ViewModelProvider.Factory, KoinComponent {

    /**
     * Koin's inject() delegates resolve lazily, so a missing definition fails when create first
     * reads the property, not when the factory is constructed.
     */
    private val publicKeyRegisterUseCase: GetPublicKeyRegisterUseCase by inject()
    private val publicKeyLoginUseCase: GetPublicKeyLoginUseCase by inject()
    private val isEmailInUse: IsEmailInUseUseCase by inject()
    private val sendEmailCode: SendEmailCodeUseCase by inject()
    private val isPhoneInUse: IsPhoneInUseUseCase by inject()
    private val sendPhoneCode: SendPhoneCodeUseCase by inject()
    private val verifyCode: VerifyCodeUseCase by inject()
    private val register: RegisterUseCase by inject()
    private val signIn: SignInUseCase by inject()
    private val modify: ModifyUseCase by inject()
    private val privateKey: GetPrivateKeyUseCase by inject()
    private val authStore: PersonalDataEncryptor by inject()
    private val putInPersistence: PutInPersistenceUseCase by inject()
    private val getFromPersistence: GetFromPersistenceUseCase by inject()
    private val subscribeNotifications: SubscribeNotifications by inject()
    private val eventStore: StorageRepository by inject()
    private val acceptTerms: AcceptLoginTermsAndConditions by inject()
    /**
     * A plain String type needs the qualifier to pick out the specific String definition
     * registered under that name.
     */
    private val versionName: String by inject(
        named("VERSION_NAME")
    )
    /**
     * The names appConfig and environmentConfig do not match their types; the constructor takes
     * them by position, so their order decides which parameter gets which.
     */
    private val appConfig: EventDispatcher by inject()
    private val environmentConfig: AnalyticsTracker by inject()

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (!modelClass.isAssignableFrom(RegisterViewModel::class.java)) {
            throw IllegalArgumentException("RegisterViewModel Not Found")
        } else {
            // Every call builds a new instance, and the unchecked cast to T rests on the
            // assignability check above.
            RegisterViewModel(
                publicKeyRegisterUseCase,
                publicKeyLoginUseCase,
                isEmailInUse,
                sendEmailCode,
                isPhoneInUse,
                sendPhoneCode,
                verifyCode,
                register,
                signIn,
                modify,
                privateKey,
                authStore,
                putInPersistence,
                getFromPersistence,
                subscribeNotifications,
                eventStore,
                acceptTerms,
                versionName,
                appConfig,
                environmentConfig
            ) as T
        }
}
