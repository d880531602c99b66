/*
 * Empty callback that performs no action when invoked and returns Unit.
 */
package es.mellania.widget.presentation.appointment.dialogs

internal class AppointmentDialogCoordinatorShowCancelDialog2 : Function0<Unit> {
    override fun invoke() {}
}
