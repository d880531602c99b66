/*
 * Reuses the popUpTo of clearOptions, with -1 when clearOptions is null, and attaches
 * EditSenderAnimations.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

class EditSenderNavOptions(private val clearOptions: NavOptions?) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        with(builder) {
            popUpTo = clearOptions?.popUpTo ?: -1
            anim(EditSenderAnimations)
        }
    }
}
