/*
 * Applies ShipmentDetailAnimations only and leaves popUpTo at the builder's default.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.NavOptionsBuilder

object ShipmentDetailNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.anim(ShipmentDetailAnimations)
    }
}
