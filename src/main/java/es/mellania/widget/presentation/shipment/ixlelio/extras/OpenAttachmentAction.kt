/*
 * Hides the card buttons, then opens the current attachment's file through the attachment manager.
 * Nothing opens when the attachment or its path is null.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import app.files.AttachmentManager

class OpenAttachmentAction(private val owner: IxlelioExtrasFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = owner.extrasViewModel
        viewModel.cardButtonsVisible.setValue(false)
        val path = viewModel.attachment.value?.path
        if (path != null) {
            AttachmentManager.`showFile$default`(viewModel.attachmentManager, path, null, 2)
        }
    }
}
