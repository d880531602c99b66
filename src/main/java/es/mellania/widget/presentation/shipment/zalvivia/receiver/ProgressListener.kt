/*
 * Drives the toolbar progress from a step value. Positive values show the bar at that progress.
 * Zero or negative marks the step completed, resets the bar, and swaps the continue button for
 * save changes.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiver

import app.ui.common.base.view.visibility.hide
import app.ui.common.base.view.visibility.show

internal class ProgressListener(private val fragment: SimpleShptReceiverFragment) : (Int) -> Unit {
    override fun invoke(progress: Int) {

        if (progress > 0) {

            fragment.binding.toolbarProgress.apply {

                showProgressBar(true)
                setProgress(progress)
            }

        } else {

            fragment.binding.toolbarProgress.apply {

                showCompleted(true)
                setIndeterminate(false)
                resetProgress()
            }

            fragment.binding.bContinue.hide(true)
            fragment.binding.bSaveChanges.show(true)
        }
    }
}
