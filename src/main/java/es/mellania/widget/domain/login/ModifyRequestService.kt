/*
 * Builds the body of a profile change in the same shape as LoginSuccessService.Profile. Its
 * UserData has no emails, phone numbers, person type or phone prefix, and none of its types is
 * Serializable.
 */
package es.mellania.widget.domain.login

/**
 * Perfil que se envía al modificar los datos del usuario.
 */
data class ModifyRequestService(
    val address: Address?,
    val keyId: String?,
    val publicKey: String?,
    val userData: UserData?,
    val userId: String?,
    val username: String?
) {
    data class Address(
        val address: String?,
        val city: String?,
        val country: String?,
        val number: String?,
        val postalCode: String?,
        val province: String?
    )

    /**
     * This type has no contact fields, so emails and phones cannot be set through it.
     */
    data class UserData(
        val birthDate: String?,
        val gender: String?,
        val idDocument: IdDocument?,
        val nacionality: String?,
        val name: String?,
        val surname1: String?,
        val surname2: String?
    ) {
        data class IdDocument(
            val expeditionCountry: String?,
            val expirationDate: String?,
            val number: String?,
            val type: String?
        )
    }
}
