package es.mellania.widget.presentation.profile

import app.core.base.ui.event.Event
import app.profile.adapter.SelectorState

internal fun ResetPassViewModel.handlePublicKeyError(
    exception: Exception,
) {
    // The exception is not inspected, so every public key failure hides the selector.
    _state.m(Event(SelectorState.Hidden))
}
