package es.mellania.widget.presentation.navigation.coordinator

/**
 * The office form's steps in the order the form takes them, the edits its summary opens, and its end.
 */
enum class OfficeFormState { SENDER_FORM, RECEIVER_FORM, SUMMARY, SENDER_EDIT, RECEIVER_EDIT, FINISH }
