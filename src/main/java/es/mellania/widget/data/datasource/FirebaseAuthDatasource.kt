/*
 * Signs in anonymously with Firebase and turns the outcome into an Either holding an error on the
 * left or a bearer token string on the right. requestAnonymousUserLogin suspends until one of its
 * three listeners resumes it. On success, its listener calls requestTokenForUser, and the token
 * result becomes the login's own result.
 */
package es.mellania.widget.data.datasource

import app.error.SearchFilter
import arrow.core.Either as Result2
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseUser
import es.mellania.widget.data.usecase.FirebaseAuthSource as FirebaseAuthDatasource
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

suspend fun FirebaseAuthDatasource.requestAnonymousUserLogin() = coroutineScope {
    suspendCoroutine { continuation: Continuation<Result2<SearchFilter, String>> ->
        val executor: Executor = TaskExecutors.MAIN_THREAD
        firebaseAuth.signInAnonymously().apply {
            addOnSuccessListener(executor, AnonymousLoginSuccessListener(continuation, this@requestAnonymousUserLogin))
            addOnCanceledListener(executor, AnonymousLoginCancelListener(continuation))
            addOnFailureListener(executor, AnonymousLoginFailureListener(continuation))
        }
    }
}

// Blocks the calling thread until the token request has finished
fun FirebaseAuthDatasource.requestTokenForUser(firebaseUser: FirebaseUser) = runBlocking {
    suspendCoroutine { continuation: Continuation<Result2<SearchFilter, String>> ->
        val executor: Executor = Executor { it.run() }
        firebaseUser.getIdToken(false).apply {
                addOnSuccessListener(executor, TokenSuccessListener(continuation))
                addOnCanceledListener(executor, TokenCancelListener(continuation))
                addOnFailureListener(executor, TokenFailureListener(continuation))
            }
    }
}
