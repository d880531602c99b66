package es.mellania.widget.presentation.shipment.forms

import app.ui.binding.FormDirectionBinding

/**
 * Listener for text changes in the postal code input field.
 * Hides the end icon when the text changes.
 */
class PostalCodeTextChangedListener(
    private val binding: FormDirectionBinding,
    private val formData: FormDirectionData
): Function4<CharSequence?, Int, Int, Int, Unit> {

    override fun invoke(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every keystroke; the change positions and form data are ignored, only the end
        // icon is hidden.
        binding.tilDataPostalcode.isEndIconVisible = false
    }
}
