package app.history.ui.breakdown

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.error.SearchFilter
import app.files.AttachmentManager
import app.ixlelio.dialogs.IxlelioDialogController
import app.ixlelio.usecase.SetFilePermissionGranted
import com.gigigo.ggglib.permissions.PermissionException
import es.mellania.widget.domain.model.Attachment

/**
 * A past burofax sent again: the new PDF the user picks for it and the alias he gives that PDF,
 * with the permission and the dialogs that picking needs.
 */
class IxlelioReuseViewModel(
    val attachmentManager: AttachmentManager,
    private val dialogController: IxlelioDialogController,
    private val filePermission: SetFilePermissionGranted,
    private val analytics: AnalyticsTracker,
    val tracker: EventDispatcher,
) : ViewModel() {
    val attachments = Updates<Attachment?>()
    val aliases = Updates<String?>()
    val permissions = Permissions()
    val dialogs = Dialogs()
    /** The alias dialog shown over the screen. */
    val aliasDialog = AliasDialog()

    fun trackScreen(tag: String) = analytics.addSection(tag)

    /** After a PDF that could not be read, the picker opens again. */
    fun handlePdfFileError() = AttachmentManager.`openFilePicker$default`(attachmentManager, null, 1)

    /** A value the screen follows, set by its glue. */
    class Updates<T> : MutableLiveData<T>() {
        fun update(value: T) {
            this.value = value
        }
    }

    inner class Permissions {
        fun run(params: SetFilePermissionGranted.FilePermissionParams) = filePermission.run(params)
    }

    /** The dialogs of picking a PDF, by the names its glue calls them. */
    inner class Dialogs {
        fun showAliasDialog(title: String, onAccept: (String) -> Unit, onCancel: () -> Unit) =
            dialogController.showAliasDialog(title, onAccept, onCancel)

        fun askFilePermission(continueAction: () -> Unit, errorHandler: (PermissionException) -> Unit) =
            dialogController.requestStoragePermission(continueAction, errorHandler)

        fun showPermissionRationale(granted: () -> Unit, denied: () -> Unit) =
            dialogController.showDocumentAccessDialog(granted, denied)

        fun showRetryFilesDialog(filter: SearchFilter, onRetry: () -> Unit) =
            dialogController.showPdfFailureDialog(filter, onRetry, {})
    }

    inner class AliasDialog {
        fun dismiss() {
            (dialogController.navigator.activeChildFragment?.childFragmentManager?.findFragmentByTag("GenericDialog") as? DialogFragment)?.dismiss()
        }
    }
}
