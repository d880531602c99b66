/*
 * On a failed permission request, ignores the exception and shows the file permission dialog
 * again, so that ShowFilesDialogAction can retry the request.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import com.gigigo.ggglib.permissions.PermissionException

class AskFilePermissionErrorAction(
    private val viewModel: ShipmentExtrasViewModel
) : (PermissionException) -> Unit {
    override fun invoke(it: PermissionException) {
        viewModel.dialogCoordinator.showFilePermissionDialog(ShowFilesDialogAction(viewModel), ShowFilesDialogCancelAction(viewModel))
    }
}
