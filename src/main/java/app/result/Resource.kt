package app.result

import app.error.SearchFilter

/**
 * A screen's state once its request has answered: the data, or the failure and why.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Failure(val error: SearchFilter) : Resource<Nothing>()
}
