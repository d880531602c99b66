/*
 * A no-op callback given to the error view when updating fails.
 */
package es.mellania.widget.presentation.appointment

internal object ModifyAppointmentEmptyCallback : Function0<Unit> {
    override fun invoke() { }
}
