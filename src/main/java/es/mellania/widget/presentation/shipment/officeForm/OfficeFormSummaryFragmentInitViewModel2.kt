/*
 * Acts as a callback on the office form request result, showing a loader dialog as a child of the
 * fragment while loading and dismissing it once a success or failure arrives.
 */
package es.mellania.widget.presentation.shipment.officeForm

import android.os.Bundle
import app.customs.loader.LoaderDialog
import app.core.ui.base.result.Result
import es.mellania.widget.domain.model.OfficeFormResponse

/**
 * Shows the loader while the office form request is in progress and hides it otherwise.
 */
class OfficeFormSummaryFragmentInitViewModel2(
    private val fragment: OfficeFormSummaryFragment
) : (Result<OfficeFormResponse>) -> Unit {
    override fun invoke(response: Result<OfficeFormResponse>) {
        when (response) {
            is Result.Success, is Result.Failure -> {
                fragment.dismissLoader()
            }
            Result.Loading -> {
                fragment.dismissLoader()
                // Once the fragment's state is saved, showing a dialog would commit a transaction
                // after onSaveInstanceState, which throws, so no loader is shown then.
                if (!fragment.isStateSaved) {
                    LoaderDialog()
                        .apply {
                            arguments = Bundle().apply {
                                putInt("loading_type", 0)
                            }
                        }
                        .show(fragment.childFragmentManager, "LoaderDialog")
                }
            }
        }
    }
}
