/*
 * Drives the fragment's toolbar progress bar from integer values: positive values show determinate
 * progress, and anything else resets and hides the bar.
 */
package es.mellania.widget.presentation.shipment.zalvivia.senderSelector

class SimpleShptSenderSelectorProgressListener(private val fragment: SimpleShptSenderSelectorFragment) :
    (Int) -> Unit {

    /**
     * Callback used to update the progress fields
     */
    override fun invoke(progress: Int) {
        // Zero or negative values, such as 0 or -1, reach the else branch; fragment.binding must
        // be non-null when called, or !! throws.
        if (progress > 0) {
            with(fragment.binding!!.toolbarProgress) {
                isDeterminate = true
                setProgress(progress)
            }
        } else {
            with(fragment.binding!!.toolbarProgress) {
                isIndeterminate = true
                reset()
                visible = false
            }
        }
    }
}
