/*
 * Click handler: reports the allow choice to the dialog's listener, then dismisses the dialog.
 */
package es.mellania.widget.presentation.modals

import android.view.View
import mobile.app.ui.presentation.dialogs.CameraPermissionDialog

class CameraPermissionDialogClickLambda1 (val dialog: CameraPermissionDialog): Function1<View, Unit> {

    override fun invoke(view: View) {
        // With no listener set, only the dismissal runs.
        dialog.listener?.onAllowClicked()
        dialog.dismissDialog(false,false)
    }
}
