package es.mellania.widget.presentation.shipment.zalvivia.paymentpreview

import kotlinx.coroutines.CoroutineScope
import w.b.a_2

// Coroutine body run when continue is pressed on the payment preview.
class SimpleShptPaymentPreviewOnContinue(private val viewModel: SimpleShptPaymentPreviewViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val zalviViaData = viewModel.zalviViaData

        // Registration only runs when shipment data is present; otherwise the dialog is shown and
        // register is never called.
        if (zalviViaData != null) {
            // register yields a_2.c, which moves on to payment, or a_2.b, which shows the dialog.
            when (val result = viewModel.preRegister.register(zalviViaData)) {
                is a_2.c -> {
                    val nextPath = result.b
                    viewModel.zalviViaCoordinator.postcodeNavigator.goFromPaymentPreviewToPayment()
                }
                is a_2.b -> {
                    val error = result.b
                    viewModel.appDialogCoordinator.showDialog()
                }
            }
        } else {
            viewModel.appDialogCoordinator.showDialog()
        }
    }
}
