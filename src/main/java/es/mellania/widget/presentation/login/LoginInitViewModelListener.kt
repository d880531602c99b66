package es.mellania.widget.presentation.login

import app.nav.Authentication

// Only the AuthenticationState constant with ordinal 1 triggers the navigator
class LoginInitViewModelListener(private val loginFragment: LoginFragment) : Function1<Authentication?, Unit> { override operator fun invoke(authentication: Authentication?) { if (authentication?.state?.ordinal == 1) { loginFragment.navigator().onAuthenticated() } } }
