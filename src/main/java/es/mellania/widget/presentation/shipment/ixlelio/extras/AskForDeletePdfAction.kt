/*
 * Clears the current attachment and turns loading off, leaving no PDF attached.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

class AskForDeletePdfAction(
    private val viewModel: ShipmentExtrasViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.attachment.setValue(null)
        viewModel.loading.setValue(false)
    }
}
