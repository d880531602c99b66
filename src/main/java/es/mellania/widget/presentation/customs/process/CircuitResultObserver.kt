/*
 * Turns a circuit result into the screen's layout. A failed result or ordinal 3 shows the error
 * view, and ordinals 1 and 2 are handed to the fragment's initNonGreenCircuit. Ordinal 0 sets up
 * the green layout right here. A null color or any other ordinal leaves the screen as it was.
 */
package es.mellania.widget.presentation.customs.process

import es.mellania.widget.R
import es.mellania.widget.domain.model.customs.Circuit

import app.customs.process.ContinueClickListener
import app.result.Resource
import app.appointment.date.SafeClickListener
import app.shared.core.presentation.extensions.view.hide

class CircuitResultObserver(private val owner: CustomsProcessFragment) :
    (Resource<Circuit>) -> Unit {
    override fun invoke(result: Resource<Circuit>) {
        when (result) {
            is Resource.Success -> {
                // Ordinal 0 is the green circuit
                when (result.data.color?.ordinal) {
                    // The error view is hidden before the content is shown. The toolbar progress
                    // is then marked finished and successful, and the header alert is hidden.
                    0 -> {
                        owner.showError(false)
                        owner.showContent(true)
                        owner.binding.toolbarProgress.setFinishSettings(true)
                        owner.binding.toolbarProgress.setMessageSuccess(true)
                        owner.binding.headerAlertInfo.root.hide()
                        // Manual input on the receiver summary stays on only while the fragment is
                        // not read-only.
                        owner.binding.receiverSummary.setManualInput(!owner.isReadOnly)
                        owner.binding.receiverSummary.setOnTitleClickListener(
                            SafeClickListener(
                                GreenCircuitTitleClick(owner)
                            )
                        )
                        // In the green layout the continue button gets the to_continue label and a
                        // ContinueClickListener bound to this fragment.
                        owner.binding.continueButton.setText(owner.getString(R.string.to_continue))
                        owner.binding.continueButton.setOnClickListener(
                            ContinueClickListener(
                                owner
                            )
                        )
                    }
                    1, 2 -> owner.initNonGreenCircuit()
                    3 -> owner.showError(true)
                }
            }
            is Resource.Failure -> owner.showError(true)
        }
    }
}
