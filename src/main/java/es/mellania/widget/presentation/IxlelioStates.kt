package es.mellania.widget.presentation

import es.mellania.widget.presentation.navigation.coordinator.IxlelioState

/** The step after this one; an edit from the summary goes back to it. */
fun IxlelioState.nextState(): IxlelioState = when (this) {
    IxlelioState.SENDER -> IxlelioState.RECEIVER
    IxlelioState.RECEIVER -> IxlelioState.EXTRAS
    IxlelioState.EXTRAS, IxlelioState.SENDER_EDIT, IxlelioState.RECEIVER_EDIT, IxlelioState.EXTRAS_EDIT -> IxlelioState.SUMMARY
    IxlelioState.SUMMARY -> IxlelioState.PAYMENT
    IxlelioState.PAYMENT, IxlelioState.SUCCEEDED -> IxlelioState.SUCCEEDED
}

/** The step before this one; an edit from the summary goes back to it. */
fun IxlelioState.previousState(): IxlelioState = when (this) {
    IxlelioState.SENDER, IxlelioState.RECEIVER -> IxlelioState.SENDER
    IxlelioState.EXTRAS -> IxlelioState.RECEIVER
    IxlelioState.SUMMARY -> IxlelioState.EXTRAS
    IxlelioState.SENDER_EDIT, IxlelioState.RECEIVER_EDIT, IxlelioState.EXTRAS_EDIT, IxlelioState.PAYMENT -> IxlelioState.SUMMARY
    IxlelioState.SUCCEEDED -> IxlelioState.PAYMENT
}
