/*
 * Session state nested in levels: tokens, then SessionData, then the profile, then user data with
 * emails, phones and an ID document. Each level is Serializable. The var fields can be changed in
 * place. Because data-class copy shares nested objects, a change made through one copy shows in
 * the others.
 */
package es.mellania.widget.domain

import java.io.Serializable

/**
 * A signed-in user's tokens and session; the session flags, the profile and the phone data change
 * while the session lives.
 */
data class LoginSuccess(
    val idToken: String = "",
    val loginSuccess: Boolean = false,
    val profileSuccess: Boolean = false,
    val refreshToken: String = "",
    val sessionData: SessionData
) : Serializable {
    data class SessionData(
        val userId: String,
        val deviceId: String,
        val isLoggedIn: Boolean,
        var firstTimeUser: Boolean,
        var hasPhoneNumber: Boolean,
        var hasVerifiedPhoneNumber: Boolean,
        val hasActivePush: Boolean,
        val hasCommercialPush: Boolean,
        val personType: String,
        var profile: Profile
    ) : Serializable {
        /**
         * This is distinct from the top-level Profile class in this package; refer to it as
         * LoginSuccess.SessionData.Profile.
         */
        data class Profile(
            val address: Address,
            val keyId: String,
            val publicKey: String,
            val userData: UserData,
            val userId: String,
            val username: String
        ) : Serializable {
            data class Address(
                val address: String,
                val city: String,
                val country: String,
                val number: String,
                val postalCode: String,
                val province: String
            ) : Serializable

            data class UserData(
                val birthDate: String,
                val emails: List<Email>,
                val gender: String,
                val idDocument: IdDocument,
                val nacionality: String,
                val name: String,
                val personType: String,
                var phoneNumbers: List<PhoneNumber>,
                var phonePrefix: String,
                val surname1: String,
                val surname2: String
            ) : Serializable {
                /**
                 * Each email and phone carries its own principal and verified flags, and a list
                 * may hold several entries.
                 */
                data class Email(val email: String, val principal: Boolean, val verified: Boolean) : Serializable
                data class PhoneNumber(val phone: String, val principal: Boolean, val verified: Boolean) : Serializable
                data class IdDocument(
                    val expeditionCountry: String,
                    val expirationDate: String,
                    val number: String,
                    val type: String
                ) : Serializable
            }
        }
    }
}
