/*
 * Converts a string to a Boolean, where only the exact, case-sensitive "true" gives true.
 */
package es.mellania.widget.presentation.home

internal object HomeViewModelIsLoggedValue : (String) -> Boolean {
    override fun invoke(value: String): Boolean {
        return value == "true"
    }
}
