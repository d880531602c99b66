/*
 * Function object that maps any exception to one fixed string and ignores the exception itself.
 */
package es.mellania.widget.presentation.register

internal object SignInTokenOnError : ((Exception) -> String) {
    override fun invoke(exception: Exception) = ""
}
