package app.widget.lib.presentation.shipment.ixlelio.payment

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.common.result.Result2
import app.error.SearchFilter
import app.ixlelio.dialogs.IxlelioDialogController
import app.ixlelio.usecase.ConfirmPayment
import app.navigation.coordinator.IxlelioCoordinator
import app.usecase.IoUseCase
import es.mellania.widget.domain.model.IxlelioResponse
import es.mellania.widget.domain.model.Payment
import es.mellania.widget.domain.model.PaymentConfirmResponse
import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.shipment.ixlelio.payment.CancelShipmentPayment
import es.mellania.widget.presentation.shipment.ixlelio.payment.SendConfirmation

/**
 * The registered burofax's payment on the gateway's page: when the gateway returns with a ticket,
 * the payment is confirmed and the burofax ends; without one, or declined, back to the summary.
 */
class IxlelioPaymentViewModel(
    confirm: ConfirmPayment,
    val gatewayBaseUrl: String,
    val dialogController: IxlelioDialogController,
    val ixlelioCoordinator: IxlelioCoordinator,
    val tracker: AnalyticsTracker
) : BaseViewModel() {

    /** The payment's confirmation, on the IO dispatcher. */
    val confirmPayment = IoUseCase(confirm)

    /** What is being paid: the registered burofax's amount and breakdown. */
    val selectedPayment = MutableLiveData<Payment?>()

    /** The confirmation's answer, or its failure (a payment not made or declined). */
    val resultLiveData = MutableLiveData<Result2<SearchFilter, PaymentConfirmResponse>?>()
    val paymentResult get() = resultLiveData

    /** A confirmation under way. */
    val loading = MutableLiveData(false)
    val loadingState get() = loading

    /** The registered burofax and what it sends, for its confirmation. */
    var response: IxlelioResponse? = null
    var shipmentData: ShipmentData? = null

    suspend fun sendConfirmation(payment: IxlelioResponse, ticketId: String, transactionId: String, data: ShipmentData) =
        SendConfirmation(this, payment, ticketId, transactionId, data)()

    suspend fun cancelShipmentPayment() = CancelShipmentPayment(this)()
}
