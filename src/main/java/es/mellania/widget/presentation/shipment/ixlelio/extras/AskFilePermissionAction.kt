/*
 * Opens the file picker of the view model's attachment manager once the file permission request
 * succeeds.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

class AskFilePermissionAction(
    private val viewModel: ShipmentExtrasViewModel
) : () -> Unit {
    override fun invoke() {
        app.files.AttachmentManager.`openFilePicker$default`(viewModel.attachmentManager, null, 1)
    }
}
