package es.mellania.widget.data.datasource

import app.error.SearchFilter
import app.result.Result2
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import y.g.a.d.q.j
import y.g.c.l.g

suspend fun FirebaseAuthDatasource.requestAnonymousUserLogin() = coroutineScope {
    // Suspends until a listener resumes; all three share one continuation, so only one of them may
    // resume it per call.
    suspendCoroutine { continuation: Continuation<Result2<SearchFilter, String>> ->
        val executor: Executor = j.a
        firebaseAuth.c().apply {
            g(executor, AnonymousLoginSuccessListener(continuation, this@requestAnonymousUserLogin))
            a(executor, AnonymousLoginCancelListener(continuation))
            e(executor, AnonymousLoginFailureListener(continuation))
        }
    }
}

// Blocks the calling thread until the token request has finished
fun FirebaseAuthDatasource.requestTokenForUser(firebaseUser: g) = runBlocking {
    suspendCoroutine { continuation: Continuation<Result2<SearchFilter, String>> ->
        val executor: Executor = j.a
        // Looks up the FirebaseAuth instance for the app returned by D1(), not the default
        // instance.
        FirebaseAuth.getInstance(firebaseUser.D1())
            .e(firebaseUser, false).apply {
                g(executor, TokenSuccessListener(continuation))
                a(executor, TokenCancelListener(continuation))
                e(executor, TokenFailureListener(continuation))
            }
    }
}
