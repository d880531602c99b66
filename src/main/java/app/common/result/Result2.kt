/*
 * Two-case result holding either a success value or a failure error; fold collapses whichever is
 * present into one value.
 */
package app.common.result

sealed class Result2<out F, out S> {
    data class Success<out S>(val value: S) : Result2<Nothing, S>()
    data class Failure<out F>(val error: F) : Result2<F, Nothing>()
}

inline fun <F, S, R> Result2<F, S>.fold(default: (F) -> R, block: (S) -> R): R = when (this) {
    is Result2.Success -> block(value)
    is Result2.Failure -> default(error)
}
