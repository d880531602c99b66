/*
 * Click handler for the pending-processing customs entry: it asks the view model for directions
 * and, only when they exist, wraps them with this listener in an action for the fragment's
 * runAction.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.view.View
import es.mellania.widget.domain.model.customs.Circuit
import es.mellania.widget.domain.model.customs.CustomOperation
import es.mellania.widget.domain.model.customs.CustomType

public class EnableCustomsPendingClickListener(
    public val fragment: ShipmentLocatorFragment,
    public val circuit: Circuit,
    public val customState: CustomOperation.CustomStatus,
) : Function1<View, Unit> {
    public override operator fun invoke(it: View) {
        val directions = fragment.viewModel.customDirections(CustomType.PENDING_PROCESSING)
        // A null result means no destination, so the tap does nothing.
        if (directions != null) {
            fragment.runAction(EnableCustomsPendingAction(directions, this))
        }
    }
}
