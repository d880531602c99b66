package es.mellania.widget.presentation.login

import app.ui.helpers.invokeWithListener

// null and 2 leave the last argument of invokeWithListener at its default
class LoginManageStateFirst(private val loginFragment: LoginFragment) : Function0<Unit> { override fun invoke() { invokeWithListener("209040d8fcf0af8abf1fe5f222698e4a", loginFragment.stateHandler(), null, 2) } }
