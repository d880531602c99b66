package es.mellania.widget.domain.model

/**
 * Where a shipment was registered from.
 */
enum class SourceLocationType {
    OFFICE,
    HOMEPAQ;

    companion object {
        /**
         * Case-insensitive; an unknown or missing value counts as OFFICE.
         */
        fun convertStringToEnum(type: String?): SourceLocationType =
            values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: OFFICE
    }
}
