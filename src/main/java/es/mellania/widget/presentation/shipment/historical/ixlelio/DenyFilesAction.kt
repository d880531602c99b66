/*
 * When called, records that file permission was denied by running the view model's permissions use
 * case with granted set to false.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.ixlelio.usecase.SetFilePermissionGranted as FilePermissionUseCase
import app.history.ui.breakdown.IxlelioReuseViewModel

internal class DenyFilesAction(
    private val viewModel: IxlelioReuseViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.permissions.run(
            FilePermissionUseCase.FilePermissionParams(
                granted = false
            )
        )
    }
}
