package es.mellania.widget.presentation

/** "34-600111222" → ("34", "600111222"); a number without a prefix takes Spain's, 34. */
fun splitPhoneNumber(phone: String): Pair<String, String> =
    phone.split("-", limit = 2).let { if (it.size == 2) it[0] to it[1] else "34" to phone }

/** A phone number as typed: digits only, 9 to 15 of them. */
fun String.isPhoneValid(): Boolean = matches(Regex("\\d{9,15}"))
