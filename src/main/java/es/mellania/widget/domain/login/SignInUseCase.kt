/*
 * Signs a user in. The password and the user name are RSA-encrypted with the service's public key,
 * packed with the id, the device and the push flag into a LoginRequestService, and sent through
 * the repository's login call. A successful reply may have any field null, so it is copied into a
 * LoginSuccess tree where every gap is filled with an empty string, false or an empty list. A
 * failure from login is passed back as it is.
 */
package es.mellania.widget.domain.login

import app.auth.data.AuthRepository
import app.common.result.Result2
import app.common.result.RsaCipher
import es.mellania.widget.domain.LoginSuccess

class SignInUseCase(
    private val repository: AuthRepository,
) {

    /**
     * Suspends while the repository login runs, and maps the reply only after it has arrived.
     */
    suspend fun execute(service: LoginSignInService): Result2<Exception, LoginSuccess> {
        // One cipher instance encrypts both the password and the user name, so both are encrypted
        // under the same public key.
        val rsa = RsaCipher(0, service.publicKey)
        val request = with(service) {
            // When encrypting either value returns null, an empty string is sent in its place and
            // the login request is still made.
            LoginRequestService(
                userId = id,
                pass = rsa.encrypt(password) ?: "",
                username = rsa.encrypt(user) ?: "",
                device = device,
                activatePush = activatePush
            )
        }
        // Only the Success branch is converted. A Failure is returned as the same object, so
        // callers see the exception the repository produced.
        return when (val result = repository.login(request)) {
            is app.common.result.Result2.Success -> Result2.Success(
                value = with(result.value) {
                    // Each nested object is built with plain let rather than ?.let, so
                    // SessionData, Profile, Address, UserData and IdDocument are created even when
                    // that part of the reply is null, and they then hold only defaults. For
                    // example, a reply with null sessionData still gives a SessionData whose
                    // userId is empty and whose isLoggedIn is false. For personType, the value
                    // inside profile.userData wins, and the session-level personType is used only
                    // when the first is null.
                    LoginSuccess(
                        idToken = idToken ?: "",
                        loginSuccess = loginSuccess ?: false,
                        profileSuccess = profileSuccess ?: false,
                        refreshToken = refreshToken ?: "",
                        sessionData = sessionData.let { sessionData ->
                            LoginSuccess.SessionData(
                                sessionData?.userId ?: "",
                                sessionData?.deviceId ?: "",
                                sessionData?.isLoggedIn ?: false,
                                sessionData?.firstTimeUser ?: false,
                                sessionData?.hasPhoneNumber ?: false,
                                sessionData?.hasVerifiedPhoneNumber ?: false,
                                sessionData?.hasActivePush ?: false,
                                sessionData?.hasCommercialPush ?: false,
                                sessionData?.profile?.userData?.personType
                                    ?: sessionData?.personType ?: "",
                                sessionData?.profile.let { profile ->
                                    LoginSuccess.SessionData.Profile(
                                        address = profile?.address.let { address ->
                                            LoginSuccess.SessionData.Profile.Address(
                                                address?.address ?: "",
                                                address?.city ?: "",
                                                address?.country ?: "",
                                                address?.number ?: "",
                                                address?.postalCode ?: "",
                                                address?.province ?: ""
                                            )
                                        },
                                        keyId = profile?.keyId ?: "",
                                        publicKey = profile?.publicKey ?: "",
                                        userData = profile?.userData.let { userData ->
                                            LoginSuccess.SessionData.Profile.UserData(
                                                birthDate = userData?.birthDate ?: "",
                                                emails = mutableListOf<LoginSuccess.SessionData.Profile.UserData.Email>().apply {
                                                    // Each email in the reply is appended in order
                                                    // through add inside the map lambda. A null email
                                                    // list leaves the list empty, and a null entry
                                                    // becomes an Email with an empty address and both
                                                    // flags false.
                                                    userData?.emails?.map { email ->
                                                        add(
                                                            LoginSuccess.SessionData.Profile.UserData.Email(
                                                                email?.email ?: "",
                                                                email?.principal ?: false,
                                                                email?.verified ?: false
                                                            )
                                                        )
                                                    }
                                                },
                                                gender = userData?.gender ?: "",
                                                idDocument = userData?.idDocument.let { idDocument ->
                                                    LoginSuccess.SessionData.Profile.UserData.IdDocument(
                                                        idDocument?.expeditionCountry ?: "",
                                                        idDocument?.expirationDate ?: "",
                                                        idDocument?.number ?: "",
                                                        idDocument?.type ?: ""
                                                    )
                                                },
                                                nacionality = userData?.nacionality ?: "",
                                                name = userData?.name ?: "",
                                                personType = userData?.personType
                                                    ?: sessionData?.personType ?: "",
                                                phoneNumbers = mutableListOf<LoginSuccess.SessionData.Profile.UserData.PhoneNumber>().apply {
                                                    // Phone numbers are copied the same way as emails.
                                                    // Order is kept, a null list gives an empty list,
                                                    // and a null entry becomes an empty phone with
                                                    // principal and verified both false.
                                                    userData?.phoneNumbers?.map { phoneNumber ->
                                                        add(
                                                            LoginSuccess.SessionData.Profile.UserData.PhoneNumber(
                                                                phoneNumber?.phone ?: "",
                                                                phoneNumber?.principal ?: false,
                                                                phoneNumber?.verified ?: false
                                                            )
                                                        )
                                                    }
                                                },
                                                phonePrefix = userData?.phonePrefix ?: "",
                                                surname1 = userData?.surname1 ?: "",
                                                surname2 = userData?.surname2 ?: "",
                                            )
                                        },
                                        userId = profile?.userId ?: "",
                                        username = profile?.username ?: ""
                                    )
                                }
                            )
                        }
                    )
                }
            )
            is app.common.result.Result2.Failure -> result
        }
    }

}
