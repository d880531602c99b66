/*
 * Checks the four values typed on the exact-measurements form when apply is tapped, and saves them
 * on the fragment's view model. Each field is parsed as a double. A missing or unparsable value
 * posts an error to validationErrors and stops. Parsed values then pass range checks in a fixed
 * order. Only when every check passes are the measurements and volumetric weight written, and the
 * error cleared.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import android.view.View
import es.mellania.widget.domain.model.Measurements
import es.mellania.widget.domain.model.MeasurementsType
import app.ui.binding.ExactMeasurementsBinding
import es.mellania.widget.common.isValidMeasure

class ApplyMeasurementsListener(
    private val binding: ExactMeasurementsBinding,
    private val fragment: SimpleShptMeasurementsFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        with(fragment.viewModel) {
            val heightInputText = binding.etHeight.text
            val lengthInputText = binding.etLength.text
            val widthInputText = binding.etWidth.text
            val weightInputText = binding.etWeight.text
            val width = widthInputText.toString().toDoubleOrNull()
            val height = heightInputText.toString().toDoubleOrNull()
            val length = lengthInputText.toString().toDoubleOrNull()
            val weight = weightInputText.toString().toDoubleOrNull()
            // Dimensions are checked before weight, so a form with a blank side and a blank weight
            // reports INVALID_MEASURE.
            if (width == null || height == null || length == null) {
                validationErrors.value = ValidationError.INVALID_MEASURE
                return
            }
            if (weight == null) {
                validationErrors.value = ValidationError.INVALID_WEIGHT
                return
            }
            // The order is height, length, width, and updateMeasurements and
            // calculateVolumetricWeight receive the list in that order.
            val dimensions = listOf(height, length, width)

            // Only the first failing rule is reported. The minimum-size rule counts a side of 15
            // or more among the sides of 10 or more, so 15, 12, 5 passes while 15, 8, 5 fails.
            validationErrors.value = when {
                !dimensions[0].isValidMeasure() ||
                    !dimensions[1].isValidMeasure() ||
                    !dimensions[2].isValidMeasure() -> ValidationError.INVALID_MEASURE
                // The sum of the three dimensions must lie between 23 and 210
                dimensions[0] + dimensions[1] + dimensions[2] < 23.0 ||
                    dimensions[0] + dimensions[1] + dimensions[2] > 210.0 ->
                    ValidationError.PERIMETER
                // Needs two sides of at least 15, or one of at least 15 plus another of at least 10
                dimensions.count { it >= 15.0 } == 0 ||
                    (dimensions.count { it >= 15.0 } == 1 &&
                        dimensions.count { it >= 10.0 } <= 1) ->
                    ValidationError.MIN_MEASUREMENTS
                // Both bounds are inclusive: 0.005 and 30.0 pass, and 30.01 fails.
                !(weight >= 0.005 && weight <= 30.0) -> ValidationError.INVALID_WEIGHT
                else -> {
                    updateMeasurements(dimensions, weightInputText.toString().toDouble(), MeasurementsType.EXACT)
                    val volumetricWeight = calculateVolumetricWeight(dimensions)
                    setVolumetricWeight(volumetricWeight)
                    // apply returns its non-null receiver, so run builds a new Measurements only
                    // when measurements is null.
                    measurements?.apply {
                        this.width = width
                        this.height = height
                        this.length = length
                        this.weight = weight
                        this.volumetricWeight = volumetricWeight
                    } ?: run {
                        measurements = Measurements(
                            height = height,
                            width = width,
                            length = length,
                            weight = weight,
                            volumetricWeight = volumetricWeight
                        )
                    }
                    // Assigning null clears any earlier error.
                    null
                }
            }
        }
    }
}
