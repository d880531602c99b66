/*
 * When called, has the view model's attachment manager open the file picker; it takes no input and
 * returns nothing.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.history.ui.breakdown.IxlelioReuseViewModel

internal class AskFilePermissionAction(
    private val viewModel: IxlelioReuseViewModel
) : () -> Unit {

    override fun invoke() {
        app.files.AttachmentManager.`openFilePicker$default`(viewModel.attachmentManager, null, 1)
    }
}
