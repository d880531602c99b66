package coredata.network

import app.logging.CrashLogger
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
}
