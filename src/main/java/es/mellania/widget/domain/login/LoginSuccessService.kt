/*
 * Models the login response as tokens and flags around a nested SessionData, which holds a Profile
 * with its Address and UserData; UserData in turn holds emails, phone numbers and an id document.
 * Every type from SessionData down is Serializable, so MasterConfig can carry SessionData, and
 * ModifySuccessService reuses Profile. Every field may be null.
 */
package es.mellania.widget.domain.login

import java.io.Serializable

/**
 * Respuesta del login tal como llega del servicio: cualquier campo puede faltar.
 */
data class LoginSuccessService(
    val idToken: String?,
    val loginSuccess: Boolean?,
    val profileSuccess: Boolean?,
    val refreshToken: String?,
    val sessionData: SessionData?
) {
    /**
     * Serializable because Java serialization writes the whole object graph: any field type added
     * below this class must also be Serializable, or writing fails with NotSerializableException.
     */
    data class SessionData(
        val userId: String?,
        val deviceId: String?,
        val isLoggedIn: Boolean?,
        val firstTimeUser: Boolean?,
        val hasPhoneNumber: Boolean?,
        val hasVerifiedPhoneNumber: Boolean?,
        val hasActivePush: Boolean?,
        val hasCommercialPush: Boolean?,
        val personType: String?,
        val profile: Profile?
    ) : Serializable

    /**
     * ModifySuccessService returns this same type, so a change here alters both responses.
     */
    data class Profile(
        val address: Address?,
        val keyId: String?,
        val publicKey: String?,
        val userData: UserData?,
        val userId: String?,
        val username: String?
    ) : Serializable {
        data class Address(
            val address: String?,
            val city: String?,
            val country: String?,
            val number: String?,
            val postalCode: String?,
            val province: String?
        ) : Serializable

        /**
         * Both lists and their elements may be null, so readers must skip null entries as well as
         * a null list.
         */
        data class UserData(
            val birthDate: String?,
            val emails: List<Email?>?,
            val gender: String?,
            val idDocument: IdDocument?,
            val nacionality: String?,
            val name: String?,
            val personType: String?,
            val phoneNumbers: List<PhoneNumber?>?,
            val phonePrefix: String?,
            val surname1: String?,
            val surname2: String?
        ) : Serializable {
            /**
             * principal and verified are nullable Booleans, so a null value is neither true nor
             * false.
             */
            data class Email(val email: String?, val principal: Boolean?, val verified: Boolean?) : Serializable

            data class PhoneNumber(val phone: String?, val principal: Boolean?, val verified: Boolean?) : Serializable

            data class IdDocument(
                val expeditionCountry: String?,
                val expirationDate: String?,
                val number: String?,
                val type: String?
            ) : Serializable
        }
    }
}
