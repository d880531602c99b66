package es.mellania.widget.domain

/**
 * Sesión del usuario tras el login. Los campos que la app actualiza después del login (primer
 * acceso, teléfonos, prefijo, perfil) son var.
 */
data class LoginSuccess(
    val idToken: String = "",
    val loginSuccess: Boolean = false,
    val profileSuccess: Boolean = false,
    val refreshToken: String = "",
    val sessionData: SessionData
) {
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
    ) {
        data class Profile(
            val address: Address,
            val keyId: String,
            val publicKey: String,
            val userData: UserData,
            val userId: String,
            val username: String
        ) {
            data class Address(
                val address: String,
                val city: String,
                val country: String,
                val number: String,
                val postalCode: String,
                val province: String
            )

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
            ) {
                data class Email(val email: String, val principal: Boolean, val verified: Boolean)

                data class PhoneNumber(val phone: String, val principal: Boolean, val verified: Boolean)

                data class IdDocument(
                    val expeditionCountry: String,
                    val expirationDate: String,
                    val number: String,
                    val type: String
                )
            }
        }
    }
}
