package app.mobile.widget.presentation

import es.mellania.widget.presentation.navigation.coordinator.OfficeFormState

/** The office form's step after state: an edit goes back to the summary, the summary to the end. */
fun nextStep(state: OfficeFormState): OfficeFormState = when (state) {
    OfficeFormState.SENDER_FORM -> OfficeFormState.RECEIVER_FORM
    OfficeFormState.RECEIVER_FORM, OfficeFormState.SENDER_EDIT, OfficeFormState.RECEIVER_EDIT -> OfficeFormState.SUMMARY
    OfficeFormState.SUMMARY, OfficeFormState.FINISH -> OfficeFormState.FINISH
}
