/*
 * Empty no-op callback; invoke returns Unit without any side effect.
 */
package es.mellania.widget.presentation.appointment.dialogs

internal class AppointmentDialogNavigatorShowCancelDialog2 : Function0<Unit> {
    override fun invoke() {}
}
