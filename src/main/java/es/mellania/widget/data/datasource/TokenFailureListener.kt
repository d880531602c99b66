/*
 * Resumes requestTokenForUser with Left(SearchFilter.BoolFilter) built from the failure's
 * exception message, which can be null, so the blocked caller receives the error.
 */
package es.mellania.widget.data.datasource

import app.error.SearchFilter
import arrow.core.Either as Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.android.gms.tasks.OnFailureListener

class TokenFailureListener(
    private val continuation: Continuation<Result2<SearchFilter, String>>
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        continuation.resume(Result2.Left(SearchFilter.BoolFilter(it.message)))
    }
}
