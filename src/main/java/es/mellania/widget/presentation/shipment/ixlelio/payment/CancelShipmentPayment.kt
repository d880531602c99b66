package es.mellania.widget.presentation.shipment.ixlelio.payment

import app.widget.lib.presentation.shipment.ixlelio.payment.IxlelioPaymentViewModel

class CancelShipmentPayment(
    private val viewModel: IxlelioPaymentViewModel,
) {

    /**
     * Cancelling only steps the ixlelio flow back; no request is sent.
     */
    operator fun invoke() {
        viewModel.ixlelioCoordinator.goBack()
    }
}
