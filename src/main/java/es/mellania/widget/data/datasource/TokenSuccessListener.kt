/*
 * Turns a fetched Firebase ID token into a result, for example Right("Bearer abc") for token
 * "abc", or Left(SearchFilter.NoToken) when the token is null. Results other than GetTokenResult
 * make the cast throw.
 */
package es.mellania.widget.data.datasource

import app.error.SearchFilter
import arrow.core.Either as Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.GetTokenResult

class TokenSuccessListener<TResult>(
    private val continuation: Continuation<Result2<SearchFilter, String>>
) : OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        result as GetTokenResult
        result.token?.let { continuation.resume(Result2.Right("Bearer " + it)) }
            ?: continuation.resume(Result2.Left(SearchFilter.NoToken))
    }
}
