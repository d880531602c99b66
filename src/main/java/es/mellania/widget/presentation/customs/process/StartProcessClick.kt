/*
 * Forwards any click on the given view to the view model's startProcess.
 */
package es.mellania.widget.presentation.customs.process

import android.view.View

class StartProcessClick(private val owner: CustomsProcessFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.viewModel.startProcess()
    }
}
