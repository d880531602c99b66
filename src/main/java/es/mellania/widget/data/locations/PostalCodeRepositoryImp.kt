/*
 * Fetches a postal-code boundary as nested coordinate lists. It gets a token first and passes its
 * value to the boundary request. Failed or bodiless responses become an IOException Failure, while
 * other thrown exceptions are returned unwrapped.
 */
package es.mellania.widget.data.locations

import app.core.lib.data.postalcode.PostalCodeApi
import location.BoundaryRepository
import app.common.result.Result2 as Result
import app.token.TokenRepository
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class PostalCodeRepositoryImp(
    private val postalCodeService: PostalCodeApi,
    private val tokenRepository: TokenRepository
) : BoundaryRepository {
    override suspend fun fetchBoundary(code: String): Result<Exception, List<List<List<List<Double>>>>> {
        return try {
            val tokenResult = tokenRepository.fetchToken()
            // A token Failure is returned unchanged; a result that is neither Failure nor Success
            // makes the cast below throw, and that is caught as a Failure.
            if (tokenResult is Result.Failure) {
                return tokenResult
            }
            val postalCodeResult =
                postalCodeService.getBoundary(code, (tokenResult as Result.Success).value)
            if (!postalCodeResult.isSuccessful || postalCodeResult.body() == null) {
                Result.Failure(IOException("Error al cargar la zona"))
            } else {
                Result.Success(postalCodeResult.body()!!)
            }
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation is not caught by the generic catch and turned
            // into a Failure.
            throw exception
        } catch (exception: Exception) {
            Result.Failure(exception)
        }

    }
}
