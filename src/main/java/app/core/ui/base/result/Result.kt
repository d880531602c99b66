package app.core.ui.base.result

/**
 * The state of a screen's request: under way, answered with its data, or failed with its error.
 */
sealed class Result<out T> {
    object Loading : Result<Nothing>()
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val error: Any?) : Result<Nothing>()
}
