/*
 * Body that adds a phone to a key id; every field is optional.
 */
package es.mellania.widget.domain.login

data class AddVerifiedPhoneRequestService(
    val keyId: String?,
    val phonePrefix: String?,
    val phone: String?,
    val completePhone: String?,
    val country: String?
)
