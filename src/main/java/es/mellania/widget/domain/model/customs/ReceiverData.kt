package es.mellania.widget.domain.model.customs

data class ReceiverData(
    val nameObject: ReceiverName? = null,
    val fullName: String? = null,
    val address: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val city: String? = null,
    val idCardNumber: String? = null,
    val phone: String? = null,
    val email: String? = null,
)
