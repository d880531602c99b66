package es.mellania.widget.domain.model.belnero

/**
 * List a followed shipment belongs to, keyed by the type text the service sends.
 */
enum class BelneRoType(val type: String) {
    PENDING("PENDING"),
    ARRIVED("ARRIVED"),
    DELIVERED("DELIVERED"),
    GO_BACK("GO_BACK"),
    FAVOURITES("FAVOURITES");

    companion object {
        /**
         * Case-insensitive; an unknown or missing type counts as PENDING.
         */
        fun convertStringToEnum(type: String?): BelneRoType =
            values().firstOrNull { it.type.equals(type, ignoreCase = true) } ?: PENDING
    }
}
