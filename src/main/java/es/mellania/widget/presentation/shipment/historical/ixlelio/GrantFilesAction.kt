/*
 * Records that file permission was granted through the view model's permissions use case, then
 * asks for the permission again through the dialogs.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.ixlelio.usecase.SetFilePermissionGranted as FilePermissionUseCase
import app.history.ui.breakdown.IxlelioReuseViewModel

internal class GrantFilesAction(
    private val viewModel: IxlelioReuseViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.permissions.run(
            FilePermissionUseCase.FilePermissionParams(
                granted = true
            )
        )

        // The continue action opens the file picker; the error handler shows the rationale again,
        // and choosing grant there leads back here.
        viewModel.dialogs.askFilePermission(
            continueAction = AskFilePermissionAction(viewModel),
            errorHandler = PermissionErrorHandler(viewModel)
        )
    }
}
