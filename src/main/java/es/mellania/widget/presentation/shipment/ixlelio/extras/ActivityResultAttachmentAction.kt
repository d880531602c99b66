/*
 * Stores the picked attachment in the view model, then opens the alias dialog with an empty
 * starting alias and ShowAliasDialogAction as its callback.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import es.mellania.widget.domain.model.Attachment

class ActivityResultAttachmentAction(
    private val viewModel: ShipmentExtrasViewModel
) : (Attachment) -> Unit {
    override fun invoke(attachment: Attachment) {
        viewModel.attachment.setValue(attachment)
        // The third callback is left to the coordinator's default.
        viewModel.dialogCoordinator.showAttachmentAliasDialog(
            "",
            ShowAliasDialogAction(viewModel)
        )
    }
}
