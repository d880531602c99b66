package es.mellania.widget.presentation.navigation.coordinator

/**
 * The burofax's steps, in the order the flow takes them (sender, receiver, PDF, summary), the
 * edits the summary opens, and the payment and its end.
 */
enum class IxlelioState { SENDER, RECEIVER, EXTRAS, SUMMARY, SENDER_EDIT, RECEIVER_EDIT, EXTRAS_EDIT, PAYMENT, SUCCEEDED }
