/*
 * Enables the volumetric weight button only when the validity map is non-empty and every entry is
 * true, so an empty map disables it.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

class MeasurementsValidityObserver(private val fragment: SimpleShptMeasurementsFragment) :
        (Map<String, Boolean>) -> Unit {

    override fun invoke(validity: Map<String, Boolean>) {
        fragment.binding.run {
            vExactsMeasurements.btnVolumetricWeight.isEnabled = validity.values.isNotEmpty()
                && validity.values.all { isValid -> isValid == true }
        }
    }
}
