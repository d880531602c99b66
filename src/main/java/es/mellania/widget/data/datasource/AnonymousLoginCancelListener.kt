package es.mellania.widget.data.datasource

import app.error.SearchFilter
import app.result.Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import y.g.a.d.q.c

class AnonymousLoginCancelListener(private val continuation: Continuation<Result2<SearchFilter, String>>) : c {
    /**
     * Ends the suspended login with a Cancelled failure instead of a token.
     */
    override fun a() {
        continuation.resume(Result2.Failure(SearchFilter.Cancelled))
    }
}
