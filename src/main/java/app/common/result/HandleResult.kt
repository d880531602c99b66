package app.common.result

inline fun <F, S> Result2<F, S>.handleResult(onError: (F) -> Unit = {}, onSuccess: (S) -> Unit) {
    when (this) {
        is Result2.Success -> onSuccess(value)
        is Result2.Failure -> onError(error)
    }
}
