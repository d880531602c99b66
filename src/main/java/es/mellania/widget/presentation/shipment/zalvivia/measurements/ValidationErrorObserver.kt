/*
 * Turns a validation error from the view model into a user message by looking up the matching
 * string resource, and a null error shows nothing.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import es.mellania.widget.R

class ValidationErrorObserver(private val fragment: SimpleShptMeasurementsFragment) :
        (ValidationError?) -> Unit {

    override fun invoke(error: ValidationError?) {
        error?.run {
            // Each of the four error kinds maps to its own string; for example, PERIMETER shows
            // R.string.perimeter_validation.
            when (error) {
                ValidationError.PERIMETER -> fragment.showMessage(
                    fragment.requireContext().getString(R.string.perimeter_validation))
                ValidationError.INVALID_MEASURE -> fragment.showMessage(
                    fragment.requireContext().getString(R.string.measure_validation))
                ValidationError.MIN_MEASUREMENTS -> fragment.showMessage(
                    fragment.requireContext().getString(R.string.measures_validation))
                ValidationError.INVALID_WEIGHT -> fragment.showMessage(
                    fragment.requireContext().getString(R.string.weight_validation))
            }
        }
    }
}
