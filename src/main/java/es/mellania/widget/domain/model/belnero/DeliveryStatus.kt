package es.mellania.widget.domain.model.belnero

/**
 * Delivery phase; the service sends phases 1 to 4 in this order.
 */
enum class DeliveryStatus(val code: String) {
    PREADMITTED("1"),
    ONTHEWAY("2"),
    ONDELIVERY("3"),
    DELIVERED("4");

    companion object {
        /**
         * An unknown or missing phase code counts as PREADMITTED.
         */
        fun convertStringToEnum(code: String?): DeliveryStatus =
            values().firstOrNull { it.code == code } ?: PREADMITTED
    }
}
