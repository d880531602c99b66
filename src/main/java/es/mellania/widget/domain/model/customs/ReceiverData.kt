package es.mellania.widget.domain.model.customs

data class ReceiverData(
    val nameObject: ReceiverName?,
    val idCardNumber: String?,
    val phone: String?,
    val email: String?,
    val address: String?,
    val city: String?,
    val postalCode: String?
)
