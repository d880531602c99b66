/*
 * Fills the four measurement fields from incoming data, leaving a field empty wherever any part of
 * its chain is null, then hands the stored volumetric weight to the view model.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import es.mellania.widget.domain.model.ZalviViaData

class ZalviViaDataObserver(private val fragment: SimpleShptMeasurementsFragment) :
        (ZalviViaData?) -> Unit {

    override fun invoke(data: ZalviViaData?) {
        fragment.binding.vExactsMeasurements.run {
            etHeight.setText(data?.measurements?.height?.toString().orEmpty())
            etWidth.setText(data?.measurements?.width?.toString().orEmpty())
            etLength.setText(data?.measurements?.length?.toString().orEmpty())
            etWeight.setText(data?.measurements?.weight?.toString().orEmpty())
            // Runs after the setText calls, so any clearing done by field watchers reacting to
            // those calls is overridden.
            fragment.viewModel.setVolumetricWeight(data?.measurements?.volumetricWeight)
        }
    }
}
