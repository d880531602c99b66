/*
 * Forwards any click on the given view to the view model's cancelProcess.
 */
package es.mellania.widget.presentation.customs.process

import android.view.View

class CancelProcessClick(private val owner: CustomsProcessFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.viewModel.cancelProcess()
    }
}
