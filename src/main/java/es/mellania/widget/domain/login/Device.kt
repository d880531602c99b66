package es.mellania.widget.domain.login

/**
 * Dispositivo desde el que se inicia sesión.
 */
data class Device(
    val id: String?,
    val operatingSystem: String?,
    val pushToken: String?,
    val version: String?,
    val phonePrefix: String?,
    val phoneNumber: String?
)
