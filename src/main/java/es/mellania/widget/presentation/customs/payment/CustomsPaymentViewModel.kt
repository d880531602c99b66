package es.mellania.widget.presentation.customs.payment

import androidx.navigation.fragment.findNavController
import app.payment.usecase.GetShipmentPayment
import app.result.Result
import es.mellania.widget.R
import es.mellania.widget.domain.model.ShipmentPaymentData
import es.mellania.widget.presentation.customs.CustomsBaseViewModel
import kotlinx.coroutines.launch

class CustomsPaymentViewModel internal constructor() : CustomsBaseViewModel() {
    fun getPaymentXML(showLoader: Boolean) {
        scope.launch {
            if (showLoader) showLoader()
            val paymentData = shipment?.payment
            getShipmentPayment(
                    GetShipmentPayment.ShipmentPaymentParams(
                            ShipmentPaymentData(
                                    shipmentCode = shipmentCode,
                                    codTransaction = paymentData?.transactionId,
                                    service = "customs",
                                    receiverData = shipment?.receiverData,
                                    payment = shipment?.payment)
                    )
            ).let {
                when (it) {
                    is Result.Success -> {
                        // The loader is hidden on every outcome, even when showLoader was false.
                        hideLoader()
                        // A null or empty XML is handled like a failure, so the gateway screen
                        // never opens without a payload.
                        if (it.data.isNullOrEmpty()) {
                            handlePaymentError()
                        } else {
                            // With no shipment or payment the XML is not stored, yet navigation
                            // below still runs.
                            shipment?.payment?.apply {
                                paymentXML = it.data
                            }
                            customsCoordinator.host.currentFragment()?.run {
                                findNavController().navigateWithBundle(action = R.id.action_customsPaymentSummaryFragment_to_customsPaymentGatewayFragment)
                            }
                        }
                    }
                    is Result.Failure -> {
                        hideLoader()
                        handlePaymentError()
                    }
                }
            }
        }
    }

    override fun onAcceptRetryPayment() {
        // Retries always show the loader; once retries run out, the unavailable message replaces
        // another request.
        if (retryAvailable) getPaymentXML(true)
        else showPaymentUnavailable()
    }

    override fun onCancelRetryPayment() {
    }
}
