package es.mellania.widget.presentation.branolor.add

import androidx.lifecycle.viewModelScope
import es.mellania.widget.R
import app.error.SearchFilter
import app.branolor.usecase.GetBranoLor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import w.b.a_2

class BranoLorAddViewModel : BaseBranoLorViewModel() {

    fun getBranoLorInfo(numberCard: String) {
        // Runs on the IO dispatcher; each navigator call below switches to Main through
        // withContext.
        viewModelScope.launch(Dispatchers.IO) {
            dialogCoordinator.showLoader(0)
            when (val result = getBranoLor.execute(GetBranoLor.Request(numberCard, null))) {
                is a_2.c -> {
                    val branoLorInfo = result.b
                    branoLorInfo?.let {
                        dialogCoordinator.hideLoader()
                        // A null or empty phone opens the phone form without copying any fields
                        // into branoLor.
                        if (branoLorInfo.phone.isNullOrEmpty()) {
                            withContext(Dispatchers.Main) {
                                navigator.openPhoneForm()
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
                                navigator.openCardSummary()
                            }
                        }
                    }
                }

                is a_2.b -> {
                    dialogCoordinator.hideLoader()
                    (result.b as? SearchFilter.NamedFilter)?.let {
                        // Only label "01" logs "tarjeta incorrecta"; any other label logs
                        // "consultar tarjeta"; values that are not NamedFilter log nothing.
                        when (it.label) {
                            "01" -> {
                                logEvent("tarjeta incorrecta", "tarjeta")
                            }
                            else -> {
                                logEvent("consultar tarjeta", "tarjeta")
                            }
                        }
                    }
                    // Shown whether or not an event was logged.
                    errorHandler.showErrorMessage(R.string.notificaciones_error)
                }
            }
        }
    }
}
