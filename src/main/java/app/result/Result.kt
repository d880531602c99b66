package app.result

/**
 * What a screen shows of a request: loading, its data, or the error it failed with.
 */
sealed class Result<out T> {
    object Loading : Result<Nothing>()
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val error: Any?) : Result<Nothing>()
}
