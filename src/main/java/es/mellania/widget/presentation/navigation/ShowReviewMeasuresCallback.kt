/*
 * A no-op for places that need a () -> Unit.
 */
package es.mellania.widget.presentation.navigation

object ShowReviewMeasuresCallback : () -> Unit {

    // Intentionally does nothing
    override fun invoke() {
    }

}
