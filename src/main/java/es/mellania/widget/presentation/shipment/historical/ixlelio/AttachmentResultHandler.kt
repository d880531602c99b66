package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.history.ui.breakdown.IxlelioReuseViewModel
import es.mellania.widget.domain.model.Attachment

/**
 * Stores a picked attachment and then shows the alias dialog for it.
 */
internal class AttachmentResultHandler(
    private val viewModel: IxlelioReuseViewModel
) : (Attachment) -> Unit {

    /**
     * @param attachment the picked file
     */
    override fun invoke(attachment: Attachment) {
        // Update the ViewModel with the selected attachment
        viewModel.attachments.update(attachment)

        // Show the alias dialog with an empty initial text
        viewModel.dialogs.showAliasDialog(
            title = "",
            onAccept = AliasSubmitHandler(viewModel),
            onCancel = AliasSubmitAction(viewModel, null)
        )
    }
}
