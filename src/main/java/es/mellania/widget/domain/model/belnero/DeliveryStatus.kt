package es.mellania.widget.domain.model.belnero

/**
 * Delivery phase, with the text it is shown by; the service sends phases 1 to 4 in this order.
 */
enum class DeliveryStatus(val code: String, val phase: String) {
    PREADMITTED("1", "Admitido"),
    ONTHEWAY("2", "En camino"),
    ONDELIVERY("3", "En reparto"),
    DELIVERED("4", "Entregado");

    companion object {
        /**
         * An unknown or missing phase code counts as PREADMITTED.
         */
        fun convertStringToEnum(code: String?): DeliveryStatus =
            values().firstOrNull { it.code == code } ?: PREADMITTED
    }
}
