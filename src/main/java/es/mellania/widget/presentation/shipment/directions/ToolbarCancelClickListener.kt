/*
 * Toolbar cancel tap asks for confirmation in a dialog passed false as cancelable; only the yes
 * button runs cancelCallback, the no button's callback is empty, and no receiver data is gathered
 * on either path.
 */
package es.mellania.widget.presentation.shipment.directions

import android.view.View
import es.mellania.widget.R

class ToolbarCancelClickListener(private val delegate: ShipmentUserDelegate) : ((View)->Unit) {
    override fun invoke(it: View) {
        //Cancelar no guarda
        delegate.showGenericDialog(
            delegate.getFragmentString(R.string.cancel_progress),
            delegate.getFragmentString(R.string.sure_to_eliminate_proccess),
            delegate.getFragmentString(R.string.yes),
            {
                delegate.cancelCallback()
            },
            delegate.getFragmentString(R.string.no),
            {},
            false
        )
    }
}
