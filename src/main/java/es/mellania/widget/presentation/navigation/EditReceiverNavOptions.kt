/*
 * Copies popUpTo from clearOptions, using -1 when clearOptions is null, and applies
 * EditReceiverAnimations to the navigation.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

class EditReceiverNavOptions(private val clearOptions: NavOptions?) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        with(builder) {
            popUpTo = clearOptions?.popUpTo ?: -1
            anim(EditReceiverAnimations)
        }
    }
}
