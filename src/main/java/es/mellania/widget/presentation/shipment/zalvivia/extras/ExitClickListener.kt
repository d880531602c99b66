/*
 * On an exit click, passes navigation to the nav host as a callback, so it runs only if tryExit
 * calls it.
 */
package es.mellania.widget.presentation.shipment.zalvivia.extras

import android.view.View

/**
 * Click listener for the exit action.
 */
class ExitClickListener(private val fragment: SimpleShptExtrasFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.run {
            viewModel.tryExit({ viewModel.navigateToNavHost() })
        }
    }

}
