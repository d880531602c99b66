/*
 * View callback that ignores the view it receives and calls updateState(false, false) on the
 * captured fragment.
 */
package es.mellania.widget.presentation.appointment.info

import android.view.View
import es.mellania.widget.presentation.appointment.info.ArriveOfficeDialogFragment

internal class ArriveOfficeDialogFragmentInitView1(
    private val fragment: ArriveOfficeDialogFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.updateState(false, false)
    }
}
