/*
 * Domain errors: TextException needs a message, while GenericError allows null.
 */
package app.core.widget.domain.error

sealed class DomainException(message: String?) : Exception(message) {
    class TextException(message: String) : DomainException(message)
    class GenericError(message: String?) : DomainException(message)
}
