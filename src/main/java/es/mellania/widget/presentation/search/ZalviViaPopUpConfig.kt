/*
 * Pop-up config that also removes the popUpTo target destination itself.
 */
package es.mellania.widget.presentation.search

import androidx.navigation.PopUpToBuilder

object ZalviViaPopUpConfig : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
