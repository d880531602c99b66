/*
 * Observer callback that shows or hides the fragment's reuse button according to each Boolean
 * value it receives.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.ui.visibility.ViewVisibilityUtils

class IxlelioDetailFragmentInitViewModel1(
    val ixlelioFragment: IxlelioDetailFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(visibility: Boolean) {
        ViewVisibilityUtils.show(
            ixlelioFragment.binding.reuseButton,
            visibility,
        )
    }
}
