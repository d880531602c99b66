package es.mellania.widget.presentation.register

import app.core.common.presentation.event.Event
import app.core.common.presentation.navigation.NavigationState
import es.mellania.widget.domain.RegisterLoginSuccess
import tracking.analytics.client.events.trackEvent

/**
 * Registration success callback: tracks the event with the view model's tracking params, then
 * navigates to RegisterCompleted.
 */
class RegisterSuccessHandler(
    private val viewModel: RegisterViewModel
) : (RegisterLoginSuccess) -> Unit {
    override fun invoke(success: RegisterLoginSuccess) {
        trackEvent("71e0c5b056888bd04a38a3cee30dbba0", viewModel.trackingParams)
        viewModel.navigationEvent.value = Event(NavigationState.RegisterCompleted)
    }
}
