/*
 * Keeps the widget's session state in memory: a fetched master config, a LoginSuccess built from
 * it, an app public key, two session flags and a token/user pair. updateUserData marks the session
 * as started, fetches either the default or a user-specific master config on the IO dispatcher,
 * and rebuilds loginSuccess from that config's sessionData. loadSession writes the flags, config
 * and token pair into an Android Bundle, and updateSession reads them back under the same keys, so
 * one can restore what the other saved. saveSettings and saveProfile only change an existing
 * loginSuccess and do nothing before one is set.
 */
package es.mellania.widget

import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.result.Result2
import app.common.result.StorageRepository
import app.masterdata.data.MasterDataRepository
import app.masterdata.data.SessionStore
import app.common.result.fold
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.masterdata.MasterConfig
import es.mellania.widget.domain.masterdata.MasterConfigRequestService

/**
 * Implements SessionStore with state held only in fields. The storage repository is read only by
 * clearSession; the master data repository is used only by updateUserData.
 */
class SessionManager(
    val masterDataRepository: MasterDataRepository,
    val sharedPreferencesRepository: StorageRepository
) : SessionStore {
    /**
     * Set by updateUserData, even to null when the fetch fails, and by updateSession when the
     * restored session was started.
     */
    private var masterConfig: MasterConfig? = null
    /**
     * Replaced by saveLoginSuccess or updateUserData and cleared by clearSession. saveSettings and
     * saveProfile change it in place.
     */
    private var loginSuccess: LoginSuccess? = null
    private var publicKeyApp: PublicKeyApp? = null

    /**
     * updateUserData sets this to true before fetching, and clearCache resets both flags.
     */
    var userSessionStarted: Boolean = false
    var userLoggedIn: Boolean = false

    var correosToken: String? = null
    var correosUser: String? = null

    /**
     * outState must be a Bundle, or the cast throws ClassCastException. The flags are always
     * written. The method returns the same Bundle it was given.
     */
    override fun loadSession(outState: Any):Any {
        val outStateBundle = outState as Bundle
        outStateBundle.putBoolean("userSessionStarted", userSessionStarted)
        outStateBundle.putBoolean("userLoggedIn", userLoggedIn)

        // The config is saved only when the session was started and a config exists, which matches
        // the condition updateSession uses when reading it back.
        if (userSessionStarted && masterConfig != null) {
            outStateBundle.putSerializable("masterConfig", masterConfig)
        }
        // When logged in, the token and user are written even if they are null.
        if (userLoggedIn) {
            outStateBundle.putString("correosToken", correosToken)
            outStateBundle.putString("correosUser", correosUser)
        }
        return outStateBundle
    }

    /**
     * Resets only the flags and the token pair. masterConfig, loginSuccess and publicKeyApp keep
     * their values.
     */
    override fun clearCache() {
        correosToken = null
        correosUser = null
        userLoggedIn = false
        userSessionStarted = false
    }

    /**
     * Every assignment goes through safe calls, so nothing changes when loginSuccess, sessionData,
     * profile or userData is null.
     */
    override fun saveSettings(firstTimeUser: Boolean, hasPhoneNumber: Boolean, hasVerifiedPhoneNumber: Boolean, prefix: String, phone: String) {
        loginSuccess?.sessionData?.firstTimeUser = firstTimeUser
        loginSuccess?.sessionData?.hasPhoneNumber = hasPhoneNumber
        loginSuccess?.sessionData?.hasVerifiedPhoneNumber = hasVerifiedPhoneNumber
        loginSuccess?.sessionData?.profile?.userData?.phonePrefix = prefix
        // Replaces the whole phone list with one principal, verified number joined as
        // prefix-phone. For example, prefix "34" and phone "600111222" give "34-600111222".
        loginSuccess?.sessionData?.profile?.userData?.phoneNumbers = listOf(
            LoginSuccess.SessionData.Profile.UserData.PhoneNumber(
                phone = "${prefix}-$phone",
                principal = true,
                verified = true
            )
        )
    }

    override fun getPublicKeyApp(): PublicKeyApp? {
        return publicKeyApp
    }

    override fun saveLoginSuccess(user: LoginSuccess) {
        this.loginSuccess = user
    }

    /**
     * savedState must be a non-null Bundle, and missing flags read as false. When the session was
     * not started, masterConfig keeps its current value.
     */
    override fun updateSession(savedState: Any?) {
        userSessionStarted = (savedState as Bundle).getBoolean("userSessionStarted", false)
        userLoggedIn = (savedState as Bundle).getBoolean("userLoggedIn", false)
        if (userSessionStarted) {
            // If the key is absent or holds another type, the safe cast stores null.
            masterConfig = savedState.getSerializable("masterConfig") as? MasterConfig
        }
        if (userLoggedIn) {
            correosToken = (savedState as Bundle).getString("correosToken")
            correosUser = (savedState as Bundle).getString("correosUser")
            // The login flag is dropped only when both the token and the user are null or blank;
            // if either one is present, the user stays logged in.
            if (correosToken.isNullOrBlank() && correosUser.isNullOrBlank()) {
                userLoggedIn = false
            }
        }
    }

    /**
     * Only loginSuccess is cleared here. A failed read of "multipleUser" folds to false, and only
     * the exact string "true" counts as set.
     */
    override fun clearSession() {
        loginSuccess = null
        if (sharedPreferencesRepository.readString("multipleUser")
                .fold(default = {false}) { it == "true" }
        ) {
            sharedPreferencesRepository.readRaw("notificationUserId")
        }
    }

    override fun getMasterConfig(): MasterConfig? {
        return masterConfig
    }

    /**
     * Null device id or push token become empty strings, and the platform is always "android".
     */
    override suspend fun updateUserData(userId: String?, deviceId: String?, pushToken: String?) {
        val device = MasterConfigRequestService.Device(
            deviceId = deviceId.orEmpty(),
            devicePlatform = "android",
            fcmToken = pushToken.orEmpty()
        )

        val masterConfigRequest = MasterConfigRequestService(
            userId = userId,
            device = device,
        )
        // Set before the fetch, so the session counts as started even when both fetches fail.
        userSessionStarted = true

        // Without a user id the default master config is requested
        val mcTemp = when {
            masterConfigRequest.userId.isNullOrBlank() -> {
                withContext(Dispatchers.IO) {
                    // A Failure maps to null, so a failed fetch also clears any earlier
                    // masterConfig.
                    when (val result = masterDataRepository.fetchDefaultMasterConfig()) {
                        is Result2.Success -> {
                            Log.d("MASTER", result.value.toString())
                            result.value
                        }
                        is Result2.Failure -> null
                    }
                }
            }
            else -> {
                withContext(Dispatchers.IO) {
                    when (val result = masterDataRepository.fetchMasterConfig(masterConfigRequest)) {
                        is Result2.Success -> {
                            Log.d("MASTER", result.value.toString())
                            result.value
                        }
                        is Result2.Failure -> null
                    }
                }
            }
        }
        // Stored even when null, so getMasterConfig reflects the latest fetch result.
        masterConfig = mcTemp

        // loginSuccess is rebuilt only when the fetched config has sessionData; otherwise the
        // previous loginSuccess is kept.
        mcTemp?.sessionData?.let { data ->
            val address = data.profile?.address
            val userData = data.profile?.userData
            val phones = userData?.phoneNumbers
            val emails = userData?.emails
            val idDocument = userData?.idDocument
            val phoneList = ArrayList<LoginSuccess.SessionData.Profile.UserData.PhoneNumber>()
            // The map is used only to fill phoneList. A null entry becomes an empty phone that is
            // neither principal nor verified.
            phones?.map {
                phoneList.add(
                    LoginSuccess.SessionData.Profile.UserData.PhoneNumber(
                        phone = it?.phone.orEmpty(),
                        principal = it?.principal ?: false,
                        verified = it?.verified ?: false
                    )
                )
            }
            val emailList = ArrayList<LoginSuccess.SessionData.Profile.UserData.Email>()
            // Email entries are copied the same way: null fields become an empty email and false
            // flags.
            emails?.map {
                emailList.add(
                    LoginSuccess.SessionData.Profile.UserData.Email(
                        email = it?.email.orEmpty(),
                        principal = it?.principal ?: false,
                        verified = it?.verified ?: false
                    )
                )
            }
            // Every nullable source field defaults to an empty string or false. Address and
            // IdDocument are always built, with empty strings when the profile or document is
            // missing.
            loginSuccess = LoginSuccess(
                sessionData = LoginSuccess.SessionData(
                    userId = data.userId.orEmpty(),
                    deviceId = data.deviceId.orEmpty(),
                    isLoggedIn = data.isLoggedIn ?: false,
                    firstTimeUser = data.firstTimeUser ?: false,
                    hasPhoneNumber = data.hasPhoneNumber ?: false,
                    hasVerifiedPhoneNumber = data.hasVerifiedPhoneNumber ?: false,
                    hasActivePush = data.hasActivePush ?: false,
                    hasCommercialPush = data.hasCommercialPush ?: false,
                    personType = data.personType.orEmpty(),
                    profile = LoginSuccess.SessionData.Profile(
                        address = LoginSuccess.SessionData.Profile.Address(
                            address = address?.address.orEmpty(),
                            city = address?.city.orEmpty(),
                            country = address?.country.orEmpty(),
                            number = address?.number.orEmpty(),
                            postalCode = address?.postalCode.orEmpty(),
                            province = address?.province.orEmpty()
                        ),
                        keyId = data.profile?.keyId.orEmpty(),
                        publicKey = data.profile?.publicKey.orEmpty(),
                        userData = LoginSuccess.SessionData.Profile.UserData(
                            birthDate = userData?.birthDate.orEmpty(),
                            emails = emailList,
                            gender = userData?.gender.orEmpty(),
                            idDocument = LoginSuccess.SessionData.Profile.UserData.IdDocument(
                                expeditionCountry = idDocument?.expeditionCountry.orEmpty(),
                                expirationDate = idDocument?.expirationDate.orEmpty(),
                                number = idDocument?.number.orEmpty(),
                                type = idDocument?.type.orEmpty()
                            ),
                            nacionality = userData?.nacionality.orEmpty(),
                            name = userData?.name.orEmpty(),
                            personType = userData?.personType.orEmpty(),
                            phoneNumbers = phoneList,
                            phonePrefix = userData?.phonePrefix.orEmpty(),
                            surname1 = userData?.surname1.orEmpty(),
                            surname2 = userData?.surname2.orEmpty()
                        ),
                        userId = data.profile?.userId.orEmpty(),
                        username = data.profile?.username.orEmpty()
                    )
                )
            )
        }
    }

    /**
     * No-op when loginSuccess or its sessionData is null.
     */
    override fun saveProfile(profile: LoginSuccess.SessionData.Profile) {
        loginSuccess?.sessionData?.profile = profile
    }

    override fun savePublicKeyApp(publicKey: PublicKeyApp) {
        publicKeyApp = publicKey
    }

    override fun getLoginSuccess(): LoginSuccess? {
        return loginSuccess
    }
}
