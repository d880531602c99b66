/*
 * No-op callback: calling invoke has no effect and returns Unit.
 */
package es.mellania.widget.presentation.appointment.dialogs

internal class AppointmentDialogCoordinatorShowErrorDialog1 : Function0<Unit> {
    override fun invoke() {}
}
