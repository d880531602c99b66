/*
 * Fetches card details for a given card number and decides where the user goes next.
 * getBranoLorInfo runs on a background coroutine in viewModelScope and wraps the GetBranoLor call
 * with a loader. When data comes back, a missing phone sends the user to the phone form. Otherwise
 * the phone, prefix, number and holder names are stored in branoLor before prefix selection opens.
 * Failures are logged by error code and end in one generic error message. The shared card object
 * and the coordinators belong to BaseBranoLorViewModel.
 */
package es.mellania.widget.presentation.branolor.add

import androidx.lifecycle.viewModelScope
import es.mellania.widget.R
import app.error.SearchFilter
import app.branolor.usecase.GetBranoLor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.coordinator.BranoLorCoordinator2
import app.navigation.coordinator.DialogCoordinator
import arrow.core.Either
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator

/**
 * Passes all four dependencies straight to BaseBranoLorViewModel and declares no state of its own.
 */
class BranoLorAddViewModel(navigator: BranoLorCoordinator, branoLorInteractor: GetBranoLor, branoLorNavigator: BranoLorCoordinator2, dialogCoordinator: DialogCoordinator) : BaseBranoLorViewModel(navigator, branoLorInteractor, branoLorNavigator, dialogCoordinator) {

    fun getBranoLorInfo(numberCard: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The loader appears before the request. The error branch and the non-null success
            // branch both hide it.
            dialogCoordinator.showLoader(0)
            when (val result = getBranoLor.execute(GetBranoLor.Request(numberCard))) {
                is Either.Right -> {
                    val branoLorInfo = result.b
                    branoLorInfo?.let {
                        dialogCoordinator.hideLoader()
                        // A null or empty phone opens the phone form without copying any fields
                        // into branoLor.
                        if (branoLorInfo.phone.isNullOrEmpty()) {
                            // withContext moves the navigation call from the IO dispatcher to the
                            // main thread.
                            withContext(Dispatchers.Main) {
                                navigator.navigateToPhone()
                            }
                        } else {
                            // All fields are copied before openCardSummary runs, so branoLor is
                            // filled when the summary opens.
                            branoLor.phone = branoLorInfo.phone
                            branoLor.prefixPhone = branoLorInfo.prefixPhone
                            branoLor.number = branoLorInfo.number
                            branoLor.cardHolderName = branoLorInfo.cardHolderName
                            branoLor.cardHolderFirstSurname = branoLorInfo.cardHolderFirstSurname
                            branoLor.cardHolderSecondSurname = branoLorInfo.cardHolderSecondSurname
                            withContext(Dispatchers.Main) {
                                navigator.navigateToPrefixSelection()
                            }
                        }
                    }
                }

                is Either.Left -> {
                    dialogCoordinator.hideLoader()
                    (result.a as? SearchFilter.NamedFilter)?.let {
                        when (it.label) {
                            "01" -> {
                                logError("tarjeta incorrecta", "tarjeta")
                            }
                            else -> {
                                logError("consultar tarjeta", "tarjeta")
                            }
                        }
                    }
                    // Shown for every failure, whether or not it was logged above.
                    errorHandler.showErrorMessage(R.string.notificaciones_error)
                }
            }
        }
    }
}
