/*
 * A no-op callback given to the error view when deletion fails.
 */
package es.mellania.widget.presentation.appointment

internal object DeleteAppointmentEmptyCallback : Function0<Unit> {
    override fun invoke() { }
}
