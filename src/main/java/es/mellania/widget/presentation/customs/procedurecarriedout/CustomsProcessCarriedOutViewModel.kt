/*
 * Works on the customs shipment shared through the customs data scope, or on an empty one when no
 * scope is open. loadShipment copies the fetched data into that same object, so the later receipt
 * and alias calls use the fetched code, amounts and invoice number. Results reach the screen as
 * LiveData posted from coroutines in the base view model's scope, and failures are logged and
 * posted as errors. Leaving through resetCustomsProcess clears the data scope before navigating
 * up.
 */
package es.mellania.widget.presentation.customs.procedurecarriedout

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.customs.usecase.CustomsByCodeAndAlias
import app.customs.usecase.CustomsPaymentRequest
import app.customs.usecase.CustomsStatusByShipment
import app.error.SearchFilter
import app.files.AttachmentManager
import app.nav.navigation.CustomsNavigator
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ReturnCoordinator
import app.result.Result2
import arrow.core.Either
import es.mellania.widget.domain.model.DocumentType
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.presentation.customs.CustomsBaseViewModel
import es.mellania.widget.presentation.customs.CustomsDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m.a.a.b.navigation.AliasDialogNavigator

/**
 * A procedure carried out: what was declared and paid for the shipment, its receipt, and an alias
 * to know it by.
 */
class CustomsProcessCarriedOutViewModel(
    customsCoordinator: ReturnCoordinator,
    dialogCoordinator: DialogCoordinator,
    val customsNavigator: CustomsNavigator,
    val dialogNavigator: AliasDialogNavigator?,
    private val customsStatusByShipment: CustomsStatusByShipment,
    private val customsByCodeAndAlias: CustomsByCodeAndAlias,
    private val customsPaymentRequest: CustomsPaymentRequest,
    private val fileManager: AttachmentManager
) : CustomsBaseViewModel(customsCoordinator, dialogCoordinator) {

    /**
     * This is read once, at creation. Without an open scope a blank shipment is used, so
     * shippingCode is null and the requests send an empty code.
     */
    val customsShipment: CustomsShipment = getKoin().getScopeOrNull(CustomsDataScope.ID)?.getOrNull() ?: CustomsShipment()

    val shippingCode: String? get() = customsShipment.shipmentData?.code

    val titleLiveData = MutableLiveData<String>()
    val shipmentResult = MutableLiveData<Result2<CustomsShipment>>()
    val paymentResult = MutableLiveData<Result2<Boolean>>()

    /** Only a paid procedure has a receipt, a payment to show and an alias to give. */
    val buttonsVisible = MutableLiveData<Boolean>()

    fun loadShipment() {
        scope.launch {
            showLoader()
            val result = customsStatusByShipment.execute(CustomsStatusByShipment.Request(shippingCode.orEmpty()))
            hideLoader()
            // Only a Right whose value is a CustomsShipment counts; a Left or any other value
            // takes the error branch.
            val shipment = (result as? Either.Right<*>)?.b as? CustomsShipment
            if (shipment == null) {
                logError("solicitar tramite realizado", "aduanas")
                shipmentResult.postValue(Result2.Error(SearchFilter.TextFilter("CustomsShipment")))
                return@launch
            }
            // Fields are copied into the scoped object rather than replacing it, so anything
            // holding that same instance sees the fetched data.
            customsShipment.shipmentData = shipment.shipmentData
            customsShipment.receiverData = shipment.receiverData
            customsShipment.senderData = shipment.senderData
            customsShipment.payment = shipment.payment
            // An empty or missing alias falls back to the code, so a shipment with alias "" is
            // titled by its code.
            titleLiveData.postValue(shipment.shipmentData?.alias?.takeIf { it.isNotEmpty() } ?: shippingCode.orEmpty())
            // The buttons show only when the payment status id equals PAID (2); a missing payment
            // or status hides them.
            buttonsVisible.postValue(shipment.payment?.status?.id == PAID)
            shipmentResult.postValue(Result2.Success(shipment))
        }
    }

    /** The receipt of the payment, saved and opened as a PDF. */
    fun getPaymentTicket() {
        scope.launch {
            showLoader()
            val payment = customsShipment.payment
            // The amounts and the quantity go through toString, so a missing one is sent as the
            // text "null".
            val receipt = customsPaymentRequest.execute(
                CustomsPaymentRequest.Request(
                    payment?.totalAmount.toString(), payment?.totalAmount.toString(),
                    customsShipment.shipmentData?.quantity.toString(), shippingCode.toString(), payment?.invoiceNumber
                )
            )
            // The receipt is taken as a Base64 string and saved as a .pdf named after the document
            // type and the shipment code; any other answer leaves the file null.
            val file = ((receipt as? Either.Right<*>)?.b as? String)
                ?.let { fileManager.saveBase64File(it, "${DocumentType.CUSTOMS.type}_$shippingCode", ".pdf") }
            hideLoader()
            // A null file from a failed request and a failed save both take the error branch.
            if (file is Either.Right<*>) {
                // The file is opened on the main thread, and success is posted only after that.
                withContext(Dispatchers.Main) { AttachmentManager.`showFile$default`(fileManager, file.b as String, null, 2) }
                paymentResult.postValue(Result2.Success(true))
            } else {
                logError("solicitar factura", "aduanas")
                paymentResult.postValue(Result2.Error(SearchFilter.TextFilter("Receipt")))
            }
        }
    }

    fun onEditAliasDialogPressed(alias: String) {
        scope.launch {
            val result = customsByCodeAndAlias.execute(CustomsByCodeAndAlias.Request(shippingCode.orEmpty(), alias))
            // The alias is set locally only after the service accepts it; an empty alias makes the
            // title show the code.
            if (result is Either.Right) {
                customsShipment.shipmentData?.alias = alias
                titleLiveData.postValue(alias.ifEmpty { shippingCode.orEmpty() })
            } else {
                logError("cambiar alias tramite", "aduanas")
            }
        }
    }

    /** Back leaves the procedure for the screen it was opened from: the shipment's locator or the history. */
    fun resetCustomsProcess() {
        // The data scope is cleared even when no fragment or controller is found and the
        // navigation is skipped.
        clearDataScope()
        val controller = customsCoordinator.navigator.currentFragment()?.findNavController() ?: return
        controller.navigateUp()
    }

    companion object {
        const val PAID = 2
    }
}
