package es.mellania.widget.presentation.belnero

import android.view.View
import mobile.app.core.common.toAppointmentData

@Suppress("ClassName")
class AppointmentClickHandler(
    private val fragment:  BelneroDetailFragment,
    private val isVisible: Boolean
) : (View) -> Unit {

    /**
     * The clicked view is ignored; the appointment comes from the belnero's office.
     */
    override fun invoke(it: View) {
        with(fragment.belneroViewModel) {
            driver.open(belnero.office.toAppointmentData())
        }
    }
}
