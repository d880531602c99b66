/*
 * Failure handler that returns false for any exception, whatever its type.
 */
package es.mellania.widget.presentation.home

internal object HomeViewModelIsLoggedError : (Exception) -> Boolean {
    override fun invoke(exception: Exception): Boolean {
        return false
    }
}
