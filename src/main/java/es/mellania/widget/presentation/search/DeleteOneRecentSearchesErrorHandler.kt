/*
 * Exception callback that marks a failed delete by setting deleteError to true.
 */
package es.mellania.widget.presentation.search

internal class DeleteOneRecentSearchesErrorHandler(private val receiver: SearchViewModel) : (Exception) -> Unit {

    override fun invoke(p1: Exception) {
        receiver.deleteError.value = true
    }
}
