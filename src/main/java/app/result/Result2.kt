/*
 * Sealed result with four states: data, a SearchFilter error, loading and empty. The states
 * without data are typed Result2<Nothing> so they fit any Result2<T>.
 */
package app.result

import app.error.SearchFilter

sealed class Result2<out R> {

    data class Success<out T>(val data: T) : Result2<T>()
    data class Error(val error: SearchFilter) : Result2<Nothing>()
    object Loading : Result2<Nothing>()
    object Empty : Result2<Nothing>()

    override fun toString(): String {
        /**
         * The when covers all four subclasses, so it needs no else.
         */
        return when (this) {
            is Success<*> -> "Success[data=${this.data}]"
            is Error -> "Error[error=${this.error}]"
            Loading -> "Loading"
            Empty -> "Empty"
        }
    }
}
