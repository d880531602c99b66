package es.mellania.widget.presentation.shipment.zalvivia.payment

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.error.SearchFilter
import app.ixlelio.dialogs.IxlelioDialogController
import app.ixlelio.usecase.ConfirmPayment
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import app.payment.usecase.GetShipmentPayment
import app.result.Result2
import app.transaction.usecase.GenerateTransactionId
import arrow.core.Either
import es.mellania.widget.domain.model.PaymentConfirmResponse
import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.domain.model.ShipmentPaymentData
import es.mellania.widget.domain.model.ZalviViaData
import es.mellania.widget.domain.model.customs.CustomsPayment
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.get

/**
 * Pays the registered simple shipment on the payment gateway's page: the page's address for a new
 * transaction, then the confirmation of the ticket the gateway hands back. A declined payment goes
 * back to the payment preview.
 */
class SimpleShptPaymentViewModel(
    val confirmPayment: ConfirmPayment,
    val ixlelioDialogController: IxlelioDialogController,
    zalviViaCoordinator: ZalviViaCoordinator,
    reviewMeasuresCoordinator: ReviewMeasuresCoordinator,
    shipmentCoordinator: ShipmentCoordinator,
    navigateCoordinator: AppNavigationCoordinator,
    analyticsTracker: AnalyticsTracker
) : SimpleShptBaseViewModel(zalviViaCoordinator, reviewMeasuresCoordinator, shipmentCoordinator, navigateCoordinator, analyticsTracker) {

    val zalviViaData: ZalviViaData? = getKoin().getScopeOrNull("SimpleShptScopeID")?.get()

    /** The gateway's page for this payment. */
    val paymentUrl = MutableLiveData<String>()

    /** The confirmation: loading, then the confirmed payment or why it was not. */
    val response = MutableLiveData<Result2<PaymentConfirmResponse>>()

    private var transactionId: String? = null

    init {
        currentPercent.value = 100
    }

    /** A transaction of this device for the shipment's code and price, and its page. */
    fun loadPayment(deviceId: String?) = scope.launch {
        val data = zalviViaData
        val transactionResult = get<GenerateTransactionId>().run(GenerateTransactionId.TransactionParams(deviceId))
        if (transactionResult is Either.Left) {
            withContext(Dispatchers.Main) { paymentFailed(null) }
            return@launch
        }
        val transaction = (transactionResult as? Either.Right)?.b
        transactionId = transaction
        val payment = ShipmentPaymentData(
            data?.preRegisterCode, transaction, "ZALVIVIA", data?.sender?.data, null,
            CustomsPayment(data?.payment?.totalAmount, data?.payment?.breakdown)
        )
        when (val url = get<GetShipmentPayment>().run(GetShipmentPayment.ShipmentPaymentParams(payment))) {
            is Either.Right -> url.b?.let { paymentUrl.postValue(it) }
            is Either.Left -> withContext(Dispatchers.Main) { paymentFailed(null) }
        }
    }

    /** The gateway handed back a ticket: the shipment's payment is confirmed with it. */
    fun ticketCompleted(ticket: String) {
        response.value = Result2.Loading
        scope.launch {
            val data = zalviViaData
            val params = ConfirmPayment.ConfirmPaymentParams(
                data?.preRegisterCode, ticket, transactionId.orEmpty(),
                ShipmentData(data?.sender?.data, data?.receiver?.data), data?.payment
            )
            val result = confirmPayment.run(params)
            withContext(Dispatchers.Main) {
                val confirmed = (result as? Either.Right)?.b
                if (confirmed?.payment?.status == true) {
                    response.value = Result2.Success(confirmed)
                    trackEvent("envio sencillo pago realizado")
                    simpleShptCoordinator.simpleShptNavigator.goFromPaymentoToSuccessful()
                } else {
                    response.value = Result2.Error(if (result is Either.Left) result.a else SearchFilter.NameFilter("payment declined"))
                    paymentFailed(confirmed)
                }
            }
        }
    }

    /** The payment page was left without a ticket. */
    fun cancelShipmentPayment() = navigateToNavHost()

    /** Not paid: the user is told and goes back to the payment preview. */
    private fun paymentFailed(declined: PaymentConfirmResponse?) {
        logError("pago", "envio sencillo")
        val fragment = simpleShptCoordinator.simpleShptNavigator.currentFragment()
        ixlelioDialogController.showErrorDialog(
            fragment?.getString(if (declined != null) es.mellania.widget.R.string.shpt_payment_declined else es.mellania.widget.R.string.generic_error)
        ) { navigateToNavHost() }
    }
}
