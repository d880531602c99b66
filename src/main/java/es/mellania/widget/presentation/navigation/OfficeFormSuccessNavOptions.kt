/*
 * Takes popUpTo from clearOptions, falling back to -1 when clearOptions is null, then applies
 * OfficeFormSuccessAnimations.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

class OfficeFormSuccessNavOptions(private val clearOptions: NavOptions?) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        with(builder) {
            popUpTo = clearOptions?.popUpTo ?: -1
            anim(OfficeFormSuccessAnimations)
        }
    }
}
