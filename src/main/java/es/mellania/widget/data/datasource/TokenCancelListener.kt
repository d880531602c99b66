/*
 * Resumes the token request started in requestTokenForUser with Left(SearchFilter.Cancelled) when
 * Firebase cancels the ID-token task, releasing the blocked thread.
 */
package es.mellania.widget.data.datasource

import app.error.SearchFilter
import arrow.core.Either as Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.android.gms.tasks.OnCanceledListener

class TokenCancelListener(private val continuation: Continuation<Result2<SearchFilter, String>>) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resume(Result2.Left(SearchFilter.Cancelled))
    }
}
