package app.profile.adapter

/** The symbols a password may hold; any other character that is no letter or digit is refused. */
const val PASSWORD_SYMBOLS = "!#$%&()*+,-./:;<=>?@[]^_{|}~"

/**
 * The password rules, each 0 when met and 1 while not yet met: an upper-case letter, a lower-case
 * letter, a digit and a symbol; hasValidSymbols is 2 when a character is neither a letter, a digit
 * nor one of [PASSWORD_SYMBOLS]. A password is valid with all four, no refused character and 8 to
 * 16 characters.
 */
fun String.validatePassword(): PasswordValidationResult {
    val state = { met: Boolean -> if (met) 0 else 1 }
    val upper = state(any { it.isUpperCase() })
    val lower = state(any { it.isLowerCase() })
    val numbers = state(any { it.isDigit() })
    val symbols = state(any { it in PASSWORD_SYMBOLS })
    val validSymbols = if (all { it.isLetterOrDigit() || it in PASSWORD_SYMBOLS }) 0 else 2
    val valid = upper == 0 && lower == 0 && numbers == 0 && symbols == 0 && validSymbols == 0 && length in 8..16
    return PasswordValidationResult(upper, lower, numbers, symbols, validSymbols, valid, 0)
}
