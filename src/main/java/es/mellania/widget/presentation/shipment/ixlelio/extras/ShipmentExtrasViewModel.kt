package es.mellania.widget.presentation.shipment.ixlelio.extras

import androidx.lifecycle.MutableLiveData
import app.analytics.EventDispatcher
import app.files.AttachmentManager
import app.ixlelio.usecase.FilePermissionGranted
import app.ixlelio.usecase.SetFilePermissionGranted
import arrow.core.Either
import es.mellania.widget.R
import es.mellania.widget.domain.model.Attachment
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.shipment.dialogs.ShipmentDialogCoordinator
import m.a.a.b.dialog.GenericDialogModel

/**
 * The burofax's PDF: picked through the file picker once the user lets the app reach their files,
 * named with an alias, shown, or taken away again.
 */
class ShipmentExtrasViewModel(
    val attachmentManager: AttachmentManager,
    val dialogCoordinator: ShipmentDialogCoordinator,
    val setFilePermission: SetFilePermissionGranted,
    private val filePermissionGranted: FilePermissionGranted,
    val tracker: EventDispatcher
) : BaseViewModel() {

    /** The PDF picked, or null. */
    val attachment = MutableLiveData<Attachment?>()

    /** The alias the PDF got. */
    val alias = MutableLiveData<String>()

    /** A PDF being taken (from the picker to its alias). */
    val loading = MutableLiveData(false)

    /** Whether the PDF's card shows its buttons (show, delete). */
    val cardButtonsVisible = MutableLiveData(false)

    /** Adds a PDF: straight to the picker once the user let the app reach their files, else asks first. */
    fun addAttachment() {
        loading.value = true
        if ((filePermissionGranted.execute(null) as? Either.Right<*>)?.b == true) {
            dialogCoordinator.requestFilePermission(AskFilePermissionAction(this), AskFilePermissionErrorAction(this))
        } else {
            dialogCoordinator.showFilePermissionDialog(ShowFilesDialogAction(this), ShowFilesDialogCancelAction(this))
        }
    }

    fun showAliasDialog() = dialogCoordinator.showAttachmentAliasDialog(alias.value.orEmpty(), ShowAliasDialogAction(this))

    /** Asks before the PDF is taken away. */
    fun askForDeletePdf() {
        val fragment = dialogCoordinator.controller.navigator.activeChildFragment ?: return
        GenericDialog.newInstance(
            GenericDialogModel(
                title = fragment.getString(R.string.delete_pdf_title),
                description = fragment.getString(R.string.delete_pdf_description),
                acceptText = fragment.getString(R.string.delete_pdf_accept),
                cancelText = fragment.getString(R.string.cancel)
            ),
            AskForDeletePdfAction(this)
        ).show(fragment.childFragmentManager, "GenericDialog")
    }

    /** A PDF that couldn't be taken is given up. */
    fun handlePdfFileError() {
        attachment.value = null
        loading.value = false
    }

    /** The PDF and its alias are taken away. */
    fun resetExtras() {
        attachment.value = null
        alias.value = ""
        cardButtonsVisible.value = false
    }
}
