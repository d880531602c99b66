/*
 * Callback with an empty body, so invoking it changes nothing.
 */
package es.mellania.widget.presentation.appointment.dialogs

internal class AppointmentDialogNavigatorShowCancelDialog1 : Function0<Unit> {
    override fun invoke() {}
}
