/*
 * A no-op callable: invoking it does nothing and returns Unit.
 */
package es.mellania.widget.presentation.modals.rating

object RatingNavigatorShowModal4: () -> Unit {
    override fun invoke() {
    }

}
