package es.mellania.widget.data.datasource

import app.error.SearchFilter
import app.result.Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import y.g.a.d.q.e

class AnonymousLoginFailureListener(private val continuation: Continuation<Result2<SearchFilter, String>>) : e {
    /**
     * A null exception message is passed into BoolFilter unchanged.
     */
    override fun onFailure(it: Exception) {
        continuation.resume(
            Result2.Failure(
                SearchFilter.BoolFilter(
                    it.message
                )
            )
        )
    }
}
