package es.mellania.widget.presentation.shipment.dialogs

import app.ixlelio.dialogs.IxlelioDialogController
import app.error.SearchFilter
import com.gigigo.ggglib.permissions.PermissionException
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog
import m.a.a.b.dialog.GenericDialogModel

/**
 * The dialogs of a shipment's attachment (its alias, the access to files, a PDF that fails, the
 * sends that ran out) over the screen the controller's navigator shows. A callback not given does
 * nothing.
 */
class ShipmentDialogCoordinator(val controller: IxlelioDialogController) {

    fun showAttachmentAliasDialog(alias: String, onAccept: (String) -> Unit = AttachmentAliasDialogLambda1, onCancel: () -> Unit = AttachmentAliasDialogLambda2) =
        controller.showAliasDialog(alias, onAccept, onCancel)

    fun showFilePermissionDialog(onAccept: () -> Unit = FilesDialogLambda1, onCancel: () -> Unit = FilesDialogLambda2) =
        controller.showDocumentAccessDialog(onAccept, onCancel)

    fun requestFilePermission(onSuccess: () -> Unit, onError: (PermissionException) -> Unit) =
        controller.requestStoragePermission(onSuccess, onError)

    /** The PDF couldn't be taken: cancel gives it up, retry only closes the dialog to pick again. */
    fun showPdfFileErrorDialog(failure: SearchFilter, onCancel: () -> Unit = RetryFilesDialogLambda1, onRetry: () -> Unit = RetryFilesDialogLambda2) =
        controller.showPdfFailureDialog(failure, onRetry, onCancel)

    /** The burofax couldn't be sent after its last attempt. */
    fun showMaxAttemptsDialog(onAccept: () -> Unit = MaxAttemptsLambda) {
        controller.trackScreen("pop up maximo intentos")
        val fragment = controller.navigator.activeChildFragment ?: return
        GenericDialog.newInstance(
            GenericDialogModel(
                title = fragment.getString(R.string.max_attempts_title),
                description = fragment.getString(R.string.max_attempts_description),
                acceptText = fragment.getString(R.string.understood)
            ),
            onAccept
        ).show(fragment.childFragmentManager, "GenericDialog")
    }
}
