package es.mellania.widget.presentation.login

import app.analytics.EventDispatcher
import app.analytics.TrackedEvent

class LoginManageStateFirst(private val loginFragment: LoginFragment) : Function0<Unit> { override fun invoke() { EventDispatcher.trackEvent(loginFragment.stateHandler(), TrackedEvent("209040d8fcf0af8abf1fe5f222698e4a"), null, 0) } }
