/*
 * Turns a failed anonymous sign-in into Left(SearchFilter.BoolFilter) carrying the exception's
 * message, which may be null, and resumes the suspended caller with it.
 */
package es.mellania.widget.data.datasource

import app.error.SearchFilter
import arrow.core.Either as Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.android.gms.tasks.OnFailureListener

class AnonymousLoginFailureListener(private val continuation: Continuation<Result2<SearchFilter, String>>) : OnFailureListener {
    override fun onFailure(it: Exception) {
        continuation.resume(
            Result2.Left(
                SearchFilter.BoolFilter(
                    it.message
                )
            )
        )
    }
}
