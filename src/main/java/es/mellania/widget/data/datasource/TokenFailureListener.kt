package es.mellania.widget.data.datasource

import app.error.SearchFilter
import app.result.Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import y.g.a.d.q.e

class TokenFailureListener(
    private val continuation: Continuation<Result2<SearchFilter, String>>
) : e {
    override fun onFailure(it: Exception) {
        // A null exception message reaches BoolFilter as null.
        continuation.resume(Result2.Failure(SearchFilter.BoolFilter(it.message)))
    }
}
