/*
 * Turns an edited user profile into a modify request, sends it through the login data source, and
 * rebuilds the reply as a session profile. The single method, execute, makes one suspending call
 * to the repository. It first builds a request from the token, the public key and the user fields,
 * then waits for the result. On success it maps the reply field by field. On failure it passes the
 * error on as it is. The class keeps no state of its own beyond the repository reference.
 */
package es.mellania.widget.domain.profile

import app.data.login.LoginDataSource
import app.common.result.Result2
import app.common.result.RsaCipher
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.login.ModifyRequestService
import es.mellania.widget.domain.login.ModifySuccessService

/**
 * Sends the modified profile of a user to the repository, encrypting its fields with the
 * user's public key, and maps the response to the session profile.
 * @property repository Data source
 */

class ModifyUseCase(
    private val repository: LoginDataSource
) {
    /**
     * Encrypts the profile data, sends it to the repository and converts a successful
     * response to [LoginSuccess.SessionData.Profile]; errors are returned unchanged.
     */
    suspend fun execute(modifyService: ProfileModifyService): Result2<Exception, LoginSuccess.SessionData.Profile> {
        // One cipher instance is built per call from the caller's public key and reused for every
        // encrypted field below. The same key value is also sent in the request itself.
        val rsa = RsaCipher(0, modifyService.publicKey)

        // Only personal text fields and the username go through rsa.encrypt. The token, keyId,
        // publicKey and userId are passed as they are. Emails, phone numbers, personType and
        // phonePrefix are not part of the request, although the mapping below reads them from the
        // reply. Missing nested objects reach encrypt as null through the safe calls, so a user
        // without an address still produces an Address with six encrypted nulls.
        val resultModify = repository.modifyLogin(
            modifyService.token,
            ModifyRequestService(
                ModifyRequestService.Address(
                    rsa.encrypt(modifyService.user.address?.address),
                    rsa.encrypt(modifyService.user.address?.city),
                    rsa.encrypt(modifyService.user.address?.country),
                    rsa.encrypt(modifyService.user.address?.number),
                    rsa.encrypt(modifyService.user.address?.postalCode),
                    rsa.encrypt(modifyService.user.address?.province)
                ),
                modifyService.user.keyId,
                modifyService.publicKey,
                ModifyRequestService.UserData(
                    rsa.encrypt(modifyService.user.userData?.birthDate),
                    rsa.encrypt(modifyService.user.userData?.gender),
                    ModifyRequestService.UserData.IdDocument(
                        rsa.encrypt(modifyService.user.userData?.idDocument?.expeditionCountry),
                        rsa.encrypt(modifyService.user.userData?.idDocument?.expirationDate),
                        rsa.encrypt(modifyService.user.userData?.idDocument?.number),
                        rsa.encrypt(modifyService.user.userData?.idDocument?.type)
                    ),
                    rsa.encrypt(modifyService.user.userData?.nacionality),
                    rsa.encrypt(modifyService.user.userData?.name),
                    rsa.encrypt(modifyService.user.userData?.surname1),
                    rsa.encrypt(modifyService.user.userData?.surname2)
                ),
                modifyService.user.userId,
                rsa.encrypt(modifyService.user.username)
            )
        )

        // The Failure branch can return resultModify directly because only the success value's
        // type changes between the repository result and this method's result.
        return when (resultModify) {
            is Result2.Success -> {
                // The type argument of the cast cannot be checked at runtime, so it relies on
                // modifyLogin returning ModifySuccessService. A Success with a null profile throws
                // NullPointerException out of execute instead of being returned as Failure.
                val s = (resultModify as Result2.Success<ModifySuccessService>).value.profile
                // Every nullable string in the reply defaults to "" and every nullable flag
                // defaults to false, so the session profile never holds nulls. For example, a
                // reply whose address has city = null and no province yields an Address with city
                // "" and province "".
                Result2.Success(
                    LoginSuccess.SessionData.Profile(
                        LoginSuccess.SessionData.Profile.Address(
                            s!!.address?.address ?: "", s.address?.city ?: "",
                            s.address?.country ?: "", s.address?.number ?: "", s.address?.postalCode
                                ?: "", s.address?.province ?: ""
                        ), s.keyId ?: "", s.publicKey ?: "",
                        LoginSuccess.SessionData.Profile.UserData(
                            s.userData?.birthDate ?: "",
                            arrayListOf<LoginSuccess.SessionData.Profile.UserData.Email>().apply {
                                // A null emails list leaves this list empty rather than failing. A
                                // null entry inside the list still adds an item, Email("", false,
                                // false), so the count of entries is kept.
                                s.userData?.emails?.forEach {
                                    add(
                                        LoginSuccess.SessionData.Profile.UserData.Email(
                                            it?.email ?: "", it?.principal ?: false, it?.verified ?: false
                                        )
                                    )
                                }
                            },
                            s.userData?.gender ?: "",
                            LoginSuccess.SessionData.Profile.UserData.IdDocument(
                                s.userData?.idDocument?.expeditionCountry ?: "",
                                s.userData?.idDocument?.expirationDate ?: "",
                                s.userData?.idDocument?.number ?: "", s.userData?.idDocument?.type ?: ""
                            ),
                            s.userData?.nacionality ?: "", s.userData?.name ?: "",
                            s.userData?.personType ?: "", arrayListOf<LoginSuccess.SessionData.Profile.UserData.PhoneNumber>().apply {
                                // Phone numbers follow the same rule as emails: a missing list
                                // gives an empty list, and each null entry becomes PhoneNumber("",
                                // false, false).
                                s.userData?.phoneNumbers?.forEach {
                                    add(
                                        LoginSuccess.SessionData.Profile.UserData.PhoneNumber(
                                            it?.phone ?: "", it?.principal ?: false, it?.verified ?: false
                                        )
                                    )
                                }
                            }, s.userData?.phonePrefix ?: "", s.userData?.surname1 ?: "",
                            s.userData?.surname2 ?: ""
                        ), s.userId ?: "", s.username ?: ""
                    )
                )
            }
            is Result2.Failure -> resultModify
        }
    }
}
