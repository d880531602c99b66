/*
 * A failed call's error as a code with its message, for the feature's callers.
 */
package coredata.network

sealed class ErrorResponse {
    class Generic(val code: String, val message: String) : ErrorResponse()
}
