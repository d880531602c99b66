package es.mellania.widget.presentation.shipment.zalvivia.measurements

import app.ui.binding.FormBinding

class WidthTextWatcher(
    private val binding: FormBinding,
    private val fragment: SimpleShptMeasurementsFragment
) : Function4<CharSequence?, Int, Int, Int, Unit> {
    override fun invoke(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        with(fragment.viewModel) {
            val widthInputText = binding.fourthInput.text
            // Any edit to the width makes the earlier volumetric weight stale, so it is cleared
            // until measurements are applied again.
            volumetricWeight = null
            // Enabled exactly when the width field holds any text.
            this.widthEnabled.value = widthInputText.toString().isNotEmpty()
        }
    }
}
