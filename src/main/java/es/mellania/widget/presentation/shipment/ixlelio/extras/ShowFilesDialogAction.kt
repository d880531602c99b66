/*
 * First callback of the file permission dialog: stores true through setFilePermission, reports a
 * tracking event, then requests the permission.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import app.ui.helpers.invokeWithListener
import app.ixlelio.usecase.SetFilePermissionGranted.FilePermissionParams

class ShowFilesDialogAction(
    private val viewModel: ShipmentExtrasViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setFilePermission.execute(FilePermissionParams(true))
        invokeWithListener("d882f99520cb400c2580326d4269fbb9", viewModel.tracker)
        // A successful request opens the picker, and a failed one shows the dialog again, so the
        // user can go round this loop repeatedly.
        viewModel.dialogCoordinator.requestFilePermission(
            AskFilePermissionAction(viewModel),
            AskFilePermissionErrorAction(viewModel)
        )
    }
}
