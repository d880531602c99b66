/*
 * Click handler that closes the dialog and calls no listener method itself.
 */
package es.mellania.widget.presentation.modals

import android.view.View
import m.a.a.b.dialog.GenericNewFeatureDialog

class GenericNewFeatureDialogClickLambda1 (val dialog: GenericNewFeatureDialog): Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.close(false,false)
    }
}
