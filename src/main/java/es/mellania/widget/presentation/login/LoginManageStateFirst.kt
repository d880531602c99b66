package es.mellania.widget.presentation.login

import app.ui.helpers.UiHelpers

// null and 2 leave the last argument of dispatchState at its default
class LoginManageStateFirst(private val loginFragment: LoginFragment) : Function0<Unit> { override fun invoke() { UiHelpers.dispatchState("209040d8fcf0af8abf1fe5f222698e4a", loginFragment.stateHandler(), null, 2) } }
