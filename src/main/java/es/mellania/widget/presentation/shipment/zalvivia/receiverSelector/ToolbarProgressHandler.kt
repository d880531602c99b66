/*
 * Mirrors a progress value onto the fragment's toolbar progress bar: positive values show and set
 * it, anything else hides, clears and deactivates it.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiverSelector

internal class ToolbarProgressHandler (private val fragment: SimpleShptReceiverSelectorFragment) :
    Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        // Zero counts as no progress.
        if (progress > 0) {
            fragment.binding.toolbarProgress.showProgress(true)
            fragment.binding.toolbarProgress.setProgress(progress)
        } else {
            fragment.binding.toolbarProgress.hideProgress(true)
            fragment.binding.toolbarProgress.clearProgress()
            fragment.binding.toolbarProgress.setProgressActive(false)
        }
    }
}
