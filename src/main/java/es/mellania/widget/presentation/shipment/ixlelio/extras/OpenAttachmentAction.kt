package es.mellania.widget.presentation.shipment.ixlelio.extras

import app.files.AttachmentManager

class OpenAttachmentAction(private val owner: IxlelioExtrasFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = owner.extrasViewModel
        // Buttons are hidden first, even when there is no attachment path to open.
        viewModel.cardButtonsVisible.l(false)
        val path = viewModel.attachment.value?.path
        if (path != null) {
            AttachmentManager.openFile(viewModel.fileViewer, path, null, 2)
        }
    }
}
