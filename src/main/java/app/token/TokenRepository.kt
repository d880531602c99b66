/*
 * Reads the token at once through getToken, or by suspending through fetchToken.
 */
package app.token

import app.common.result.Result2
import app.error.SearchFilter
import arrow.core.Either

interface TokenRepository {
    fun getToken(): Either<SearchFilter, String>
    suspend fun fetchToken(): Result2<Exception, String>
}
