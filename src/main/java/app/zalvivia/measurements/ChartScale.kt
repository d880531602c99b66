/*
 * Defines four fixed chart scales, each pairing three values with a multiplier that grows from 1
 * to 20.
 */
package app.zalvivia.measurements

sealed class ChartScale(val values: List<Double>, val multiplier: Double) {

    object SmallScale : ChartScale(listOf(10.0, 15.0, 10.0), 1.0)

    object MediumScale : ChartScale(listOf(20.0, 20.0, 20.0), 2.0)

    object LargeScale : ChartScale(listOf(40.0, 40.0, 40.0), 5.0)

    object ExtraScale : ChartScale(listOf(60.0, 60.0, 60.0), 20.0)
}
