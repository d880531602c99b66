package es.mellania.widget.presentation.login

import es.mellania.widget.presentation.AuthViewModel.Authentication
import es.mellania.widget.presentation.AuthenticationState

// Only an authenticated state triggers the navigator
class LoginInitViewModelListener(private val loginFragment: LoginFragment) : Function1<Authentication?, Unit> { override operator fun invoke(authentication: Authentication?) { if (authentication?.state == AuthenticationState.AUTHENTICATED) { loginFragment.navigator().onAuthenticated() } } }
