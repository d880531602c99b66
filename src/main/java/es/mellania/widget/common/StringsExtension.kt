/*
 * Small String helpers for capitalizing, taking a suffix, masking digits with asterisks, removing
 * a trailing pipe and parsing locale-formatted numbers.
 */
package es.mellania.widget.common

import java.text.NumberFormat
import java.util.Locale

/**
 * Needs a non-empty string, since substring(0, 1) throws on empty input.
 */
fun String.capitalizeFirstLetter(): String {
    return "${this.substring(0, 1).toUpperCase(Locale.getDefault())}${this.substring(1)
        .toLowerCase(Locale.getDefault())}"
}

fun String.getLastNCharacters(n: Int) = if (this.length > n) {
    this.substring(this.length - n, this.length)
} else this
fun String.obfuscateTelephoneNumber(): String {
    // Masks each digit followed by three more digits, so "612345678" becomes "******678".
    val regex = Regex("\\d(?=\\d{3})")
    return replace(regex, "*")
}

fun String.removeLastCharacterFiltersForAnalytics(): String {
    if (this.isNotBlank() && this[this.length - 1] == '|') {
        return this.substring(0, this.length - 1)
    }
    return this
}

fun String.showLastNumbersAndObfuscate(): String {
    val regex = Regex("\\d(?=\\d{3})")
    // Same mask, then drops three characters, so "612345678" gives "***678".
    return replace(regex, "*").substring(3)
}

fun String.toDoubleWithLocale() : Double {
    return NumberFormat.getInstance(Locale.getDefault()).parse(this)?.toDouble() ?: -1.0
}
