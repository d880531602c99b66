package es.mellania.widget.data.datasource

import app.error.SearchFilter
import app.result.Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import y.g.a.d.q.f
import y.g.c.l.d

class AnonymousLoginSuccessListener<TResult>(
    private val continuation: Continuation<Result2<SearchFilter, String>>,
    private val firebaseAuthDatasource: FirebaseAuthDatasource
) : f<TResult> {
    override fun onSuccess(result: TResult) {
        result as d //cast result to Firebase Authentication result
        // A null V0() resumes with DateFilter; otherwise this thread blocks until the token
        // request's own result is ready, and that result is passed on.
        result.V0()?.let { continuation.resume(firebaseAuthDatasource.requestTokenForUser(it)) }
            ?: continuation.resume(Result2.Failure(SearchFilter.DateFilter))
    }
}
