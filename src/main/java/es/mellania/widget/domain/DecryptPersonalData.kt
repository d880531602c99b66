package es.mellania.widget.domain

/**
 * Sesión cifrada y clave privada con la que se descifran sus datos personales.
 */
data class DecryptPersonalData(val loginSuccess: LoginSuccess, val privateKey: String?)
