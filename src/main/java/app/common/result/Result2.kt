package app.common.result

/**
 * Each case sets its unused side to Nothing, so covariance lets it fit any Result2.
 */
sealed class Result2<out F, out S> {
    data class Success<out S>(val value: S) : Result2<Nothing, S>()
    data class Failure<out F>(val error: F) : Result2<F, Nothing>()
}
