package es.mellania.widget.presentation.customs.process

import android.view.View

/**
 * In the green circuit the receiver's data can be edited from its title, outside the payment flow.
 */
class GreenCircuitTitleClick(private val owner: CustomsProcessFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.viewModel.navigateToReceiverData(false)
    }
}
