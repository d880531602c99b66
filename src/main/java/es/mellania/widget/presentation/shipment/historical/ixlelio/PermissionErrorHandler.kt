/*
 * Handles a permission exception by showing the permission rationale; grant runs GrantFilesAction
 * and deny runs DenyFilesAction. The exception itself is not read.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.history.ui.breakdown.IxlelioReuseViewModel
import com.gigigo.ggglib.permissions.PermissionException

internal class PermissionErrorHandler(
    private val viewModel: IxlelioReuseViewModel,
) : (PermissionException) -> Unit {

    override fun invoke(exception: PermissionException) {
        viewModel.dialogs.showPermissionRationale(
            granted = GrantFilesAction(viewModel),
            denied = DenyFilesAction(viewModel),
        )
    }
}
