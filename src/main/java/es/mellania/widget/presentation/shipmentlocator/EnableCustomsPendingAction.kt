/*
 * Deferred navigation step: when invoked, it sends the stored directions to the navigation
 * controller of the click listener's fragment.
 */
package es.mellania.widget.presentation.shipmentlocator

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

public class EnableCustomsPendingAction(
    public val directions: NavDirections,
    public val clickListener: EnableCustomsPendingClickListener,
) : Function0<Unit> {
    public override operator fun invoke() {
        clickListener.fragment.findNavController().navigate(directions)
    }
}
