/*
 * Second callback of the file permission dialog: stores false through setFilePermission and
 * reports a tracking event, without requesting permission or opening the picker.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import app.ui.helpers.invokeWithListener
import app.ixlelio.usecase.SetFilePermissionGranted.FilePermissionParams

class ShowFilesDialogCancelAction(
    private val viewModel: ShipmentExtrasViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setFilePermission.execute(FilePermissionParams(false))
        invokeWithListener("df5eff2bec7e444268d64db456f89f75", viewModel.tracker)
    }
}
