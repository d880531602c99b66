/*
 * A no-op callback given to the error view when booking fails.
 */
package es.mellania.widget.presentation.appointment

internal object BookAppointmentEmptyCallback : Function0<Unit> {
    override fun invoke() { }
}
