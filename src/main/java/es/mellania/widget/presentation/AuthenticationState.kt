/*
 * Login state that AuthViewModel publishes, set from the stored session's data.
 */
package es.mellania.widget.presentation

enum class AuthenticationState {
    AUTHENTICATED,
    /**
     * Also set when the master configuration brings no profile.
     */
    UNAUTHENTICATED,
}
