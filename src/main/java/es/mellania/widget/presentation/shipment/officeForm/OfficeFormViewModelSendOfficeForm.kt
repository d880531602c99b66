package es.mellania.widget.presentation.shipment.officeForm

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.ixlelio.usecase.GetShipmentOffice
import app.mobile.widget.presentation.nextStep
import app.mobile.widget.presentation.shipment.officeform.OfficeFormViewModel
import app.mobile.widget.presentation.state.Result
import core.functional.Outcome
import es.mellania.widget.R
import es.mellania.widget.domain.model.OfficeFormResponse
import ui.common.dialog.error.showErrorDialog

suspend fun OfficeFormViewModel.sendOfficeForm() {
    resultState.value = Result.Loading
    val data = shipmentData.value ?: return

    when (val result = getShipmentOffice.run(GetShipmentOffice.OfficeFormParams(data))) {
        is Outcome.Success -> {

            val data: OfficeFormResponse? = result.data
            if (data != null) {

                // Navigate to the success screen, clearing the back stack up to it
                val navigator = coordinator.navigator
                // The success screen is the popUpTo target with inclusive set, so going back from
                // it never returns to the submitted form.
                val options = navigator.clearBackStackTo(
                    inclusive = true,
                    destId = R.id.officeformSucceededFragment
                )
                // With no current fragment, navigation is skipped, but the step still advances and
                // Success is still set.
                navigator.currentFragment()?.let { fragment ->
                    fragment.findNavController().navigate(
                        R.id.action_to_officeformSucceededFragment,
                        Bundle(),
                        navOptions {
                            popUpTo(options.popUpTo) { inclusive = options.isPopUpToInclusive }
                        }
                    )
                }
                // The step advances only when the response is non-null.
                coordinator.currentStep = nextStep(coordinator.currentStep)

                resultState.value = Result.Success(data)

            } else {
                // A success with no response gets the same error dialog as a failure.
                errorDialogs.show(null) {
                    "ee66fbf01e2380a2267057cf9036171d".showErrorDialog(host)
                }
            }
        }

        is Outcome.Failure -> {
            // Only the failure branch reports to analytics.
            analytics.trackError("crear formulario", "formulario")
            resultState.value = Result.Failure(result.error)
            errorDialogs.show(null) {
                "ee66fbf01e2380a2267057cf9036171d".showErrorDialog(host)
            }
        }
    }

}
