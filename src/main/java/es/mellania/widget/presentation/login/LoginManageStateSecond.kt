package es.mellania.widget.presentation.login

import app.ui.helpers.invokeWithListener

// null and 2 leave the last argument of invokeWithListener at its default
class LoginManageStateSecond(private val loginFragment: LoginFragment) : Function0<Unit> { override fun invoke() { invokeWithListener("32e155d847fe4c6d999b1ba7f8ee27ef", loginFragment.stateHandler(), null, 2) } }
