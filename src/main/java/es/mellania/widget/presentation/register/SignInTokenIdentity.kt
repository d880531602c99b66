/*
 * Function object that returns the given token string unchanged.
 */
package es.mellania.widget.presentation.register

internal object SignInTokenIdentity : ((String) -> String) {
    override fun invoke(token: String) = token
}
