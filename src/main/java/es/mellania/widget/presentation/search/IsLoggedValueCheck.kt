/*
 * Returns true only when the string is exactly "true", case-sensitively.
 */
package es.mellania.widget.presentation.search

internal object IsLoggedValueCheck : (String) -> Boolean {
    override fun invoke(value: String) = "true".equals(value)
}
