/*
 * Produces a "Bearer"-prefixed Firebase ID token for TokenRepository callers. fetchToken uses the
 * signed-in user, or first signs in anonymously, then requests that user's token. Both steps
 * return a Result2.Failure for thrown exceptions and for null results instead of propagating them.
 */
package es.mellania.widget.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import app.error.SearchFilter
import app.common.result.Result2
import arrow.core.Either
import app.token.TokenRepository
import es.mellania.widget.data.usecase.FirebaseAuthSource
import kotlinx.coroutines.tasks.await

class AuthRepositoryImpl(
    private val auth: FirebaseAuth,
    private val firebaseAuth: FirebaseAuthSource,
) : TokenRepository {

    /**
     * Delegates wholly to FirebaseAuthSource and never uses auth or the anonymous sign-in path.
     */
    override fun getToken(): Either<SearchFilter, String> = firebaseAuth.fetchAuthToken()

    override suspend fun fetchToken(): Result2<Exception, String> {
        // Reuse the signed-in user's token when there is one
        val currentUser = auth.currentUser
        if (currentUser != null) {
            return requestTokenForUser(currentUser)
        }

        val loginResult = requestAnonymousUserLogin(auth = auth)
        // A failed login is passed on unchanged, since both paths share Exception as the failure
        // type.
        return when (loginResult) {
            is Result2.Success -> requestTokenForUser(loginResult.value)
            is Result2.Failure -> loginResult
        }
    }

    private suspend fun requestAnonymousUserLogin(auth: FirebaseAuth): Result2<Exception, FirebaseUser> {
        return try {
            val signInResult = auth.signInAnonymously().await().user
            if (signInResult != null) {
                Result2.Success(signInResult)
            } else {
                Result2.Failure(Exception("Error al hacer login para el usuario."))
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }

    private suspend fun requestTokenForUser(user: FirebaseUser): Result2<Exception, String> {
        return try {
            // Passing false lets Firebase return a cached token rather than forcing a refresh.
            val tokenResult = user.getIdToken(false).await().token
            if (tokenResult != null) {
                Result2.Success("Bearer $tokenResult")
            } else {
                // A null token yields an Exception with no message.
                Result2.Failure(Exception())
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }
}
