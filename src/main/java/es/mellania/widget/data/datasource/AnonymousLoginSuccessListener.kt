package es.mellania.widget.data.datasource

import app.error.SearchFilter
import arrow.core.Either as Result2
import kotlin.coroutines.Continuation
import es.mellania.widget.data.usecase.FirebaseAuthSource as FirebaseAuthDatasource
import kotlin.coroutines.resume
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult

class AnonymousLoginSuccessListener<TResult>(
    private val continuation: Continuation<Result2<SearchFilter, String>>,
    private val firebaseAuthDatasource: FirebaseAuthDatasource
) : OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        result as AuthResult //cast result to Firebase Authentication result
        // A null user resumes with DateFilter; otherwise this thread blocks until the token
        // request's own result is ready, and that result is passed on.
        result.user?.let { continuation.resume(firebaseAuthDatasource.requestTokenForUser(it)) }
            ?: continuation.resume(Result2.Left(SearchFilter.DateFilter))
    }
}
