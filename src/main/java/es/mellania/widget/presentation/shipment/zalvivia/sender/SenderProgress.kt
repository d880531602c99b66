/*
 * Drives the progress widget from an integer: positive values show the bar at that value; zero or
 * negative hides and resets it.
 */
package es.mellania.widget.presentation.shipment.zalvivia.sender

class SenderProgress(private val owner: SimpleShptSenderFragment): (Int) -> Unit {

    override fun invoke(progress: Int) {
        if (progress > 0) {
            owner
                .binding()
                .progress.apply {
                    showProgressBar(true)
                    setProgress(progress)
                }
        } else {
            owner
                .binding()
                .progress.apply {
                    hideProgressBar(true)
                    reset()
                    // Only this branch changes interactivity.
                    setInteractive(false)
                }
        }
    }

}
