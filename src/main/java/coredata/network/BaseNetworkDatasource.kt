package coredata.network

import app.logging.CrashLogger
import arrow.core.Either
import retrofit2.Call
import java.io.IOException

/**
 * Base of a feature's remote source: it turns an error body into the feature's ApiError and that
 * into an ErrorResponse.
 */
abstract class BaseNetworkDatasource(protected val crashLogger: CrashLogger) {
    @Throws(IOException::class)
    abstract fun parseErrorBody(body: String): ApiError

    abstract fun createError(code: String?, message: String?): ApiError

    abstract fun toErrorResponse(apiError: ApiError): ErrorResponse

    /**
     * Runs the call on this thread: a 2xx answer gives Right(map(body)); an error answer, or a call
     * that could not be made or read, gives the feature's ErrorResponse.
     */
    fun <T, R> execute(call: Call<T>, map: (T?) -> R): Either<ErrorResponse, R> = try {
        val response = call.execute()
        if (response.isSuccessful) {
            Either.Right(map(response.body()))
        } else {
            Either.Left(toErrorResponse(parseErrorBody(response.errorBody()?.string().orEmpty())))
        }
    } catch (e: Exception) {
        Either.Left(toErrorResponse(createError(null, e.message)))
    }
}
