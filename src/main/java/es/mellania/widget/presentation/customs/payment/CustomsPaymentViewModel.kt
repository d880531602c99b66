/*
 * Starts the customs payment for the shipment held in the customs data scope. pay locks the
 * shipment, stores a new transaction id on its payment data and calls getPaymentXML, which
 * requests the gateway page and, on success, stores it and opens the gateway screen. Every failure
 * to get the page goes through handlePaymentError, which counts the attempt and offers a dialog
 * whose accept button calls getPaymentXML again. The attempt counter is the only mutable state
 * here, and no code shown resets it.
 */
package es.mellania.widget.presentation.customs.payment

import androidx.navigation.fragment.findNavController
import app.payment.usecase.GetShipmentPayment
import arrow.core.Either as Result
import app.customs.usecase.CustomsBlockShipment
import app.masterdata.data.SessionStore
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ErrorSnackbarCoordinator
import app.navigation.coordinator.ReturnCoordinator
import app.transaction.usecase.GenerateTransactionId
import es.mellania.widget.R
import es.mellania.widget.domain.model.ShipmentPaymentData
import es.mellania.widget.presentation.customs.CustomsBaseViewModel
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.domain.model.customs.ShipmentAction
import es.mellania.widget.presentation.customs.CustomsDataScope
import es.mellania.widget.presentation.modals.GenericDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m.a.a.b.dialog.GenericDialogModel

class CustomsPaymentViewModel internal constructor(customsCoordinator: ReturnCoordinator, dialogCoordinator: DialogCoordinator, val customsBlockShipment: CustomsBlockShipment, val sessionStore: SessionStore, val getShipmentPayment: GetShipmentPayment, val generateTransactionId: GenerateTransactionId, val errorSnackbarCoordinator: ErrorSnackbarCoordinator) : CustomsBaseViewModel(customsCoordinator, dialogCoordinator), PaymentRetryListener {

    /** The shipment whose customs are paid, shared by the procedure's screens. */
    val shipment: CustomsShipment? = getKoin().getScopeOrNull(CustomsDataScope.ID)?.getOrNull()

    val shipmentCode: String? get() = shipment?.shipmentData?.code

    /**
     * Only handlePaymentError raises this and nothing lowers it, so it keeps counting across every
     * pay and getPaymentXML call on this instance.
     */
    private var attempts = 0

    /** Up to three attempts to start a payment. */
    val retryAvailable: Boolean get() = attempts < MAX_ATTEMPTS

    /**
     * The payment of the shipment starts: it is blocked for others while it is made, then the
     * gateway's page is asked for a new transaction of this device.
     */
    fun pay(deviceId: String?) {
        scope.launch {
            showLoader()
            // Only a Right result counts as a successful lock; any other result ends the coroutine
            // before an id is made or the page is requested.
            val blocked = customsBlockShipment.execute(CustomsBlockShipment.Request(shipmentCode.orEmpty(), ShipmentAction.BLOCK))
            if (blocked !is Result.Right) {
                hideLoader()
                logError("bloquear pago", "aduanas")
                withContext(Dispatchers.Main) { errorSnackbarCoordinator.showErrorSnackbar(R.string.shipment_customs_blocked) }
                return@launch
            }
            // If id generation fails, the safe cast stores null and the page is still requested
            // with that null id.
            shipment?.payment?.transactionId = (generateTransactionId.run(GenerateTransactionId.TransactionParams(deviceId)) as? Result.Right)?.b
            getPaymentXML(false)
        }
    }

    fun getPaymentXML(showLoader: Boolean) {
        scope.launch {
            // pay passes false because its loader is still showing; the retry path passes true
            // because the loader was hidden after the last failure.
            if (showLoader) showLoader()
            val paymentData = shipment?.payment
            getShipmentPayment.run(
                    GetShipmentPayment.ShipmentPaymentParams(
                            ShipmentPaymentData(
                                    shipmentCode = shipmentCode,
                                    transactionId = paymentData?.transactionId,
                                    type = "customs",
                                    receiver = shipment?.receiverData,
                                    paymentData = shipment?.payment)
                    )
            ).let {
                when (it) {
                    is Result.Right -> {
                        hideLoader()
                        // A Right with a null or empty page counts as a failure, the same as a
                        // Left.
                        if (it.b.isNullOrEmpty()) {
                            handlePaymentError()
                        } else {
                            shipment?.payment?.apply {
                                paymentXML = it.b
                            }
                            // Navigation is posted to the current fragment's view; with no
                            // fragment or no view the page is stored but the screen does not
                            // change.
                            customsCoordinator.navigator.currentFragment()?.run { view?.post {
                                findNavController().navigate(R.id.action_customsPaymentSummaryFragment_to_customsPaymentGatewayFragment)
                            } }
                        }
                    }
                    is Result.Left -> {
                        hideLoader()
                        handlePaymentError()
                    }
                }
            }
        }
    }

    override fun onAcceptRetryPayment() {
        // Starting from zero, the first and second failures leave attempts at 1 and 2, so
        // accepting retries; after the third failure attempts is 3 and accepting shows the
        // unavailable snackbar.
        if (retryAvailable) getPaymentXML(true)
        else showPaymentUnavailable()
    }

    override fun onCancelRetryPayment() {
    }

    /** The payment could not start: the user is asked whether to try again. */
    fun handlePaymentError() {
        // The attempt is counted before the dialog is built, so it counts even when no dialog can
        // be shown.
        attempts++
        logError("obtener pasarela de pago", "aduanas")
        scope.launch(Dispatchers.Main) {
            // Without an active child fragment the coroutine ends and the user gets no retry
            // prompt.
            val screen = appDialogCoordinator?.navigator?.activeChildFragment ?: return@launch
            GenericDialog.newInstance(
                GenericDialogModel(
                    title = screen.getString(R.string.customs_payment_error),
                    acceptText = screen.getString(R.string.customs_retry),
                    cancelText = screen.getString(R.string.cancel)
                ),
                { onAcceptRetryPayment() },
                { onCancelRetryPayment() }
            ).show(screen.childFragmentManager, "GenericDialog")
        }
    }

    fun showPaymentUnavailable() = errorSnackbarCoordinator.showErrorSnackbar(R.string.customs_payment_unavailable)

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
