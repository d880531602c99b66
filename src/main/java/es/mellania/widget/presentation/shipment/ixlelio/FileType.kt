package es.mellania.widget.presentation.shipment.ixlelio

/** The kinds of file the picker offers, by their content type. */
enum class FileType(val contenType: String) {
    PDF("application/pdf")
}
