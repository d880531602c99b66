package es.mellania.widget.data.datasource

import app.error.SearchFilter
import app.result.Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import y.g.a.d.q.f
import y.g.c.l.h

class TokenSuccessListener<TResult>(
    private val continuation: Continuation<Result2<SearchFilter, String>>
) : f<TResult> {
    override fun onSuccess(result: TResult) {
        result as h
        // A token "abc" resumes as "Bearer abc"; a null token resumes with NoToken instead.
        result.a?.let { continuation.resume(Result2.Success("Bearer " + it)) }
            ?: continuation.resume(Result2.Failure(SearchFilter.NoToken))
    }
}
