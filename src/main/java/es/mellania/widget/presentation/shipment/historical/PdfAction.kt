package es.mellania.widget.presentation.shipment.historical

/**
 * What to do with a shipment's document once it is on the device: open it, or share it.
 */
enum class PdfAction { SHOW, SHARE }
