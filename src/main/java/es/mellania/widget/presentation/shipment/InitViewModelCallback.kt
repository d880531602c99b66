/*
 * Turns on the owner fragment's Christmas mode when invoked with true.
 */
package es.mellania.widget.presentation.shipment

class InitViewModelCallback(private val owner: ShipmentFragment) : (Boolean) -> Unit {
    override fun invoke(isXmas: Boolean) {
        if (isXmas) {
            owner.applyXmasMode()
        }
    }
}
