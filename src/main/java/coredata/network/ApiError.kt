package coredata.network

/**
 * Error a backend answered with.
 */
abstract class ApiError {
    abstract fun getCode(): String

    abstract fun getMessage(): String

    abstract fun isRetryable(): Boolean
}
