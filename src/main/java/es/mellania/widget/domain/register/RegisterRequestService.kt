package es.mellania.widget.domain.register

/**
 * Alta de usuario: los datos personales van cifrados; los consentimientos, en claro.
 */
data class RegisterRequestService(
    val code: String,
    val id: String,
    val rgpd_id_1: Boolean,
    val rgpd_id_2: Boolean,
    val rgpd_id_3: Boolean,
    val rgpd_id_4: Boolean,
    val tyc: Boolean,
    val password: String,
    val phone: String,
    val prefix: String,
    val username: String
)
