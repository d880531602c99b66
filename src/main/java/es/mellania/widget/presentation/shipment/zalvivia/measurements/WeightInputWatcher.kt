/*
 * Text-change callback for the weight field: each edit clears the view model's volumetric weight,
 * then marks weight as entered when the field holds any text.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import app.ui.binding.ExactMeasurementsBinding

class WeightInputWatcher(private val form: ExactMeasurementsBinding,
                         private val fragment: SimpleShptMeasurementsFragment) :
        (CharSequence?, Int, Int, Int) -> Unit {

    override fun invoke(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {
        fragment.viewModel.run {
            val itemText = form.etWeight.text
            setVolumetricWeight(null)
            // Reads the field rather than p1, and whitespace counts, so " " still sets true.
            weightEnabled.value = itemText.toString().isNotEmpty()
        }
    }
}
