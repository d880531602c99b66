package es.mellania.widget.presentation.customs.payment

import app.customs.usecase.CustomsPaymentUpdate
import app.nav.navigation.CustomsNavigator
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ReturnCoordinator
import arrow.core.Either
import es.mellania.widget.domain.model.customs.CustomsInfoPayment
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.presentation.customs.CustomsBaseViewModel
import es.mellania.widget.presentation.customs.CustomsDataScope
import es.mellania.widget.presentation.navigation.CustomsTicketAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The customs payment on the gateway's page: the ticket the gateway hands back is confirmed to
 * customs, and either way the payment's ticket screen tells how it went.
 */
class CustomsPaymentGatewayViewModel(
    customsCoordinator: ReturnCoordinator,
    dialogCoordinator: DialogCoordinator,
    private val customsPaymentUpdate: CustomsPaymentUpdate,
    private val customsNavigator: CustomsNavigator
) : CustomsBaseViewModel(customsCoordinator, dialogCoordinator) {

    val shipment: CustomsShipment? = getKoin().getScopeOrNull(CustomsDataScope.ID)?.getOrNull()

    /** The gateway's page for this payment. */
    val paymentUrl: String? get() = shipment?.payment?.paymentXML

    fun ticketCompleted(ticket: String) {
        scope.launch {
            showLoader()
            val payment = shipment?.payment
            val result = customsPaymentUpdate.execute(
                CustomsPaymentUpdate.Request(
                    CustomsInfoPayment(shipment?.shipmentData?.code, ticket, payment?.transactionId, payment?.breakdown)
                )
            )
            hideLoader()
            if (result !is Either.Right<*>) logError("confirmar pago", "aduanas")
            withContext(Dispatchers.Main) { CustomsTicketAction(customsNavigator, result !is Either.Right<*>)() }
        }
    }

    /** The page was left without paying. */
    fun cancelPayment() = customsCoordinator.navigateBack()
}
