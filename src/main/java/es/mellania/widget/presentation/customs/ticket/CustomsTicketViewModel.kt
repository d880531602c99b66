package es.mellania.widget.presentation.customs.ticket

import app.customs.usecase.CustomsPaymentRequest
import app.files.AttachmentManager
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ErrorSnackbarCoordinator
import app.navigation.coordinator.ReturnCoordinator
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.presentation.customs.CustomsBaseViewModel
import es.mellania.widget.presentation.customs.CustomsDataScope
import kotlinx.coroutines.launch
import org.koin.core.inject

/**
 * The end of the customs payment: paid, its receipt (a PDF) can be seen; either way the user goes
 * back to the shipment's locator.
 */
class CustomsTicketViewModel(
    customsCoordinator: ReturnCoordinator,
    dialogCoordinator: DialogCoordinator,
    val customsPaymentRequest: CustomsPaymentRequest,
    val fileManager: AttachmentManager
) : CustomsBaseViewModel(customsCoordinator, dialogCoordinator) {

    val messageHandler: ErrorSnackbarCoordinator by inject()

    val shipment: CustomsShipment? = getKoin().getScopeOrNull(CustomsDataScope.ID)?.getOrNull()

    fun getPaymentTicket() {
        val customs = shipment ?: return
        scope.launch { showPaymentTicket(customs) }
    }
}
