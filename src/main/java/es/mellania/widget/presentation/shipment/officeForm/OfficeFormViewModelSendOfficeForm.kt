/*
 * Sends the stored office form through the GetShipmentOffice use case and reports the outcome in
 * resultState. A Right with a response navigates to the success screen, advances the coordinator
 * step and publishes Success. A Right with no response, or a Left, publishes Failure and shows the
 * error dialog, and only a Left is also tracked in analytics.
 */
package es.mellania.widget.presentation.shipment.officeForm

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.ixlelio.usecase.GetShipmentOffice
import app.mobile.widget.presentation.nextStep
import app.mobile.widget.presentation.shipment.officeform.OfficeFormViewModel
import app.core.ui.base.result.Result
import arrow.core.Either
import es.mellania.widget.R
import es.mellania.widget.domain.model.OfficeFormResponse
import app.ui.helpers.invokeWithListener

suspend fun OfficeFormViewModel.sendOfficeForm() {
    resultState.value = Result.Loading
    // With no form data the function returns before calling the use case, so resultState stays
    // Loading.
    val data = shipmentData.value ?: return

    when (val result = getShipmentOffice.run(GetShipmentOffice.OfficeFormParams(data))) {
        is Either.Right -> {

            val data: OfficeFormResponse? = result.b
            if (data != null) {

                // Navigate to the success screen, clearing the back stack up to it
                val navigator = coordinator.officeFormNavigator
                // Only the popUpTo target and inclusive flag of the returned options are used;
                // they are copied into the navOptions below.
                val options = navigator.clearBackStackTo(
                    true, R.id.officeformSucceededFragment,
                    true, es.mellania.widget.presentation.navigation.base.BaseNavigator.NavigationType.NONE
                )
                // With no current fragment the navigation is skipped, yet the step still advances
                // and Success is still published.
                navigator.currentFragment()?.let { fragment ->
                    fragment.findNavController().navigate(
                        R.id.action_to_officeformSucceededFragment,
                        Bundle(),
                        navOptions {
                            popUpTo(options.popUpTo) { inclusive = options.isPopUpToInclusive }
                        }
                    )
                }
                coordinator.currentState = nextStep(coordinator.currentState)

                resultState.value = Result.Success(data)

            } else {
                // A Right that holds no response counts as a failure with no error value.
                resultState.value = Result.Failure(null)
                errorDialogs.showErrorDialog(null) {
                    "ee66fbf01e2380a2267057cf9036171d".invokeWithListener(host)
                }
            }
        }

        is Either.Left -> {
            analytics.trackError("crear formulario", "formulario")
            // The Left's error value is carried in Failure.
            resultState.value = Result.Failure(result.a)
            errorDialogs.showErrorDialog(null) {
                "ee66fbf01e2380a2267057cf9036171d".invokeWithListener(host)
            }
        }
    }

}
