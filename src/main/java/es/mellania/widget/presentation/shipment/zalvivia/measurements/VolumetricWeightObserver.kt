/*
 * Shows the volumetric weight result: a non-null value hides the calculate button, shows the
 * result texts formatted to two decimals and enables continue and save, while null reverses this.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import app.ui.common.base.view.visibility.hide
import app.ui.common.base.view.visibility.show
import es.mellania.widget.R

class VolumetricWeightObserver(private val fragment: SimpleShptMeasurementsFragment) :
        (Double?) -> Unit {

    override fun invoke(volumetricWeight: Double?) {
        fragment.binding.run {
            val isCalculated = volumetricWeight != null

            vExactsMeasurements.btnVolumetricWeight.hide(isCalculated)
            vExactsMeasurements.tvVolumetricWeightCalculated.show(isCalculated)
            vExactsMeasurements.tvVolumetricWeightValue.show(isCalculated)
            // For example, 3.14159 becomes 3.14 in the default locale's number format.
            vExactsMeasurements.tvVolumetricWeightValue.text =
                    fragment.getString(R.string.volumetric_weight_calculated,
                            "%.2f".format(volumetricWeight))

            btnContinue.isEnabled = isCalculated
            btnSaveChanges.isEnabled = isCalculated
        }
    }
}
