package es.mellania.widget.presentation

/**
 * The prefix and the number of a stored phone, which the session keeps as "prefix-number"
 * ("34-612345678"); without a dash the prefix is empty.
 */
fun splitPhoneNumber(phone: String): Pair<String, String> =
    phone.substringBefore('-', "") to phone.substringAfter('-')
