package es.mellania.widget.domain.model.customs

/**
 * The receiver of a shipment held in customs. The customs service gives the full name; the name and
 * surname apart are what the receiver confirms. The country is its ISO code.
 */
data class ReceiverData(
    var nameObject: ReceiverName? = null,
    var fullName: String? = null,
    var address: String? = null,
    var postalCode: String? = null,
    var country: String? = null,
    var city: String? = null,
    var idCardNumber: String? = null,
    var phone: String? = null,
    var email: String? = null
)
