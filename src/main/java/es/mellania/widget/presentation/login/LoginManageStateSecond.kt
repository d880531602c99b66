package es.mellania.widget.presentation.login

import app.analytics.EventDispatcher
import app.analytics.TrackedEvent

class LoginManageStateSecond(private val loginFragment: LoginFragment) : Function0<Unit> { override fun invoke() { EventDispatcher.trackEvent(loginFragment.stateHandler(), TrackedEvent("32e155d847fe4c6d999b1ba7f8ee27ef"), null, 0) } }
