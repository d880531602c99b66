package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.main.client.domain.usecase.files.FilePermissionUseCase
import app.history.ui.breakdown.IxlelioReuseViewModel

internal class GrantFilesAction(
    private val viewModel: IxlelioReuseViewModel
) : () -> Unit {

    /**
     * Records the grant first, then requests file access. Success opens the picker, and failure
     * shows the rationale again.
     */
    override fun invoke() {
        viewModel.permissions.run(
            FilePermissionUseCase.FilePermissionParams(
                permissionGranted = true,
                fileRequestCode = null
            )
        )

        viewModel.dialogs.askFilePermission(
            continueAction = AskFilePermissionAction(viewModel),
            errorHandler = PermissionErrorHandler(viewModel)
        )
    }
}
