/*
 * Text-change callback for the width field: any edit clears the stored volumetric weight and sets
 * widthEnabled to whether the field now holds text.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import app.ui.binding.ExactMeasurementsBinding

class WidthTextWatcher(
    private val binding: ExactMeasurementsBinding,
    private val fragment: SimpleShptMeasurementsFragment
) : Function4<CharSequence?, Int, Int, Int, Unit> {
    override fun invoke(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        with(fragment.viewModel) {
            // Reads the field through the binding, so the callback's text, start, before and count
            // arguments go unused.
            val widthInputText = binding.etWidth.text
            setVolumetricWeight(null)
            this.widthEnabled.value = widthInputText.toString().isNotEmpty()
        }
    }
}
