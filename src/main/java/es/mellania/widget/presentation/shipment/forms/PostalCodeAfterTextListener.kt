package es.mellania.widget.presentation.shipment.forms

import android.text.Editable
import app.ui.binding.FormDirectionBinding
import es.mellania.widget.R

/**
 * Listener invoked after the text in the postal code input field changes.
 * Handles triggering the city lookup and updating the form state.
 * Implements [Function1] to receive the editable text after change.
 */
class PostalCodeAfterTextListener(
    private val binding: FormDirectionBinding,
    private val formData: FormDirectionData
): Function1<Editable?, Unit> {

    override fun invoke(editable: Editable?) {
        // Skips exactly one change, with no lookup or disabling, then clears the flag.
        if (!formData.ignoreNextChange) {
            // A null Editable becomes the text "null" (4 characters), so it falls into the short
            // branch; a lookup needs at least 5 characters.
            if (editable.toString().length > 4){
                // Look up the cities for the postal code once it is long enough
                formData.viewModel.getCityByPostalCode(editable.toString())
            }
            else{
                // Insufficient length: disable dependent fields and reset background
                with(binding) {
                    etDataCity.isEnabled = false
                    etDataProvince.isEnabled = false
                    etDataPostalcode.setBackgroundResource(R.color.white)
                }
            }
        } else {
            // Reset flag after ignoring one change event
            formData.ignoreNextChange = false
        }
        // Update in-memory form state with current postal code
        val formState = formData.formState
        // The state is updated even on a skipped change, so it follows the field text.
        val current = formState.value
        formState.value =
            current?.copy(postalCode = editable.toString()) ?: FormDirectionData.FormState(postalCode = editable.toString())
    }
}
