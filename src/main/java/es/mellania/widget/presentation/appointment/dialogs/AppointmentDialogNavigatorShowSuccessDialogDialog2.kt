/*
 * Callback whose only action when invoked is starting the app-rating prompt through RatingManager.
 */
package es.mellania.widget.presentation.appointment.dialogs

import es.mellania.widget.presentation.modals.rating.RatingManager

internal class AppointmentDialogNavigatorShowSuccessDialogDialog2 : Function0<Unit> {
    override fun invoke() {
        RatingManager.rateTheApp()
    }
}
