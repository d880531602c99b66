/*
 * Reacts to progress updates: a positive value shows the toolbar progress bar at that value, while
 * zero or below marks it complete, hides the continue and office actions, and copies the view
 * model's stored data back into its editable state.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import app.ui.common.base.view.visibility.gone
import app.ui.common.base.view.visibility.invisible

class ProgressObserver(private val fragment: SimpleShptMeasurementsFragment) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        fragment.run {
            if (progress > 0) {
                binding.toolbarProgress.run {
                    showProgress(true)
                    setProgress(progress)
                }

            } else {
                binding.toolbarProgress.run {
                    setCompleted(true)
                    reset()
                    showText(false)
                }

                binding.toolbarProgress.reset()
                binding.btnContinue.gone()
                binding.tvProcessOfficeDescription.gone()
                binding.btnProcessOffice.gone()
                binding.btnSaveChanges.invisible()

                // Resets measurements and zalviViaEdit to what zalviViaData currently holds.
                viewModel.let {
                    it.measurements = it.zalviViaData.measurements
                    it.zalviViaEdit.value = it.zalviViaData
                }
            }
        }
    }
}
