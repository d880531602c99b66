/*
 * Answers false for every exception passed in, whatever its type.
 */
package es.mellania.widget.presentation.search

internal object IsLoggedExceptionCheck : (Exception) -> Boolean {
    override fun invoke(exception: Exception) = false
}
