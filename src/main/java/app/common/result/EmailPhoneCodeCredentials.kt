package app.common.result

/**
 * Usuario (email o teléfono) al que se envía un código, el id de la clave y la clave pública.
 */
data class EmailPhoneCodeCredentials(val username: String?, val userId: String, val publicKey: String?)
