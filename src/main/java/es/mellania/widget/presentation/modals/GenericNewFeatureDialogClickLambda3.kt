/*
 * Click handler: triggers the listener's second action, then closes the dialog.
 */
package es.mellania.widget.presentation.modals

import android.view.View
import m.a.a.b.dialog.GenericNewFeatureDialog

class GenericNewFeatureDialogClickLambda3 (val dialog: GenericNewFeatureDialog): Function1<View, Unit> {
    override fun invoke(view: View) {
        // A null listener skips the action, but close still runs.
        dialog.listener?.secondAction()
        dialog.close(false,false)
    }
}
