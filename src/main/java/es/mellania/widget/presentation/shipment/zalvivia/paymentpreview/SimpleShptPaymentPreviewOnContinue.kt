package es.mellania.widget.presentation.shipment.zalvivia.paymentpreview

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body run when continue is pressed on the payment preview.
class SimpleShptPaymentPreviewOnContinue(private val viewModel: SimpleShptPaymentPreviewViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val zalviViaData = viewModel.data
        // Registration only runs when shipment data is present; otherwise the dialog is shown and
        // the pre-registration is never asked for.
        if (zalviViaData != null) {
            // The pre-registration gives the code the payment is made for, or fails and shows the
            // dialog.
            when (val result = viewModel.preRegister.execute(zalviViaData)) {
                is Either.Right<*> -> {
                    zalviViaData.preRegisterCode = result.b as String
                    withContext(Dispatchers.Main) { viewModel.simpleShptCoordinator.simpleShptNavigator.goFromPaymentPreviewToPayment() }
                }
                is Either.Left<*> -> {
                    withContext(Dispatchers.Main) { viewModel.appDialogCoordinator.showDialog() }
                }
                else -> {}
            }
        } else {
            withContext(Dispatchers.Main) { viewModel.appDialogCoordinator.showDialog() }
        }
    }
}
