package es.mellania.widget.utils

private val SHIPMENT_CODE = Regex("[A-Za-z][A-Za-z0-9]{12}|[A-Za-z][A-Za-z0-9]{22}")

/**
 * True for a shipment code (a letter and 12 or 22 letters or digits, as the scanner reads them):
 * it is searched as a tracking code and kept in capitals; any other text is an address.
 */
fun CharSequence.shouldBeUppercased(): Boolean = SHIPMENT_CODE.matches(trim())
