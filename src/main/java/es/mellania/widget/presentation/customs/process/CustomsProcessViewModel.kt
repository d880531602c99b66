/*
 * Loads the customs state of the shipment held in the customs Koin scope and exposes it to the
 * screen through LiveData. Construction starts loadCustomsShipment, which shows the loader,
 * fetches the shipment status by its code, merges the reply into the scoped shipment and posts it,
 * then calls getCircuitType. That second request posts the circuit and a pair of alert flags, then
 * hides the loader. Failed or empty replies are posted as a Failure tagged with a text filter that
 * names the missing result. Navigation goes through the coordinator's current fragment.
 */
package es.mellania.widget.presentation.customs.process

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import es.mellania.widget.domain.model.customs.Circuit
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.domain.model.customs.ReceiverData
import es.mellania.widget.presentation.customs.CustomsBaseViewModel
import java.util.Calendar
import kotlinx.coroutines.launch
import app.customs.usecase.CustomsInfoByShipment
import app.customs.usecase.CustomsStatusByShipment
import app.error.SearchFilter
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ReturnCoordinator
import app.result.Resource as Result
import org.koin.core.KoinComponent
import arrow.core.Either as Result2

class CustomsProcessViewModel(
    customsCoordinator: ReturnCoordinator,
    appDialogCoordinator: DialogCoordinator,
    private val getCircuitUseCase: CustomsInfoByShipment,
    private val customsShipmentUseCase: CustomsStatusByShipment,
) : CustomsBaseViewModel(customsCoordinator, appDialogCoordinator), KoinComponent {

    var customsShipmentLiveData = MutableLiveData<Result<CustomsShipment>>()
    var circuitLiveData = MutableLiveData<Result<Circuit>>()
    /**
     * The first flag is isBeforeMazo2022 and the second is paid; both are false unless the circuit
     * colour is GREEN.
     */
    var alertVisibilityLiveData = MutableLiveData<Pair<Boolean, Boolean>>()

    // Shipment shared by the customs flow, if its scope is open
    @JvmField
    var customsShipment: CustomsShipment? =
        getKoin().getScopeOrNull("CustomsDataScopeID")?.getOrNull<CustomsShipment>()

    init {
        loadCustomsShipment()
    }

    /**
     * Must run after the shipment is merged, since it reads both the code and the payment status
     * from customsShipment; without a scoped shipment the request goes out with an empty code.
     */
    private suspend fun getCircuitType() {
        val code = customsShipment?.shipmentData?.code.orEmpty()
        when (val result = getCircuitUseCase.execute(CustomsInfoByShipment.Request(code))) {
            is Result2.Right -> {
                val data = result.b as? Circuit
                hideLoader()
                if (data != null) {
                    this.circuitLiveData.postValue(Result.Success(data))
                    // Compares the year as text: in 2021, "2021" sorts before "2022", so the flag
                    // can be true; in 2022 or later it is false.
                    val isBeforeMazo2022 =
                        (Calendar.getInstance().get(Calendar.YEAR).toString()
                            .compareTo("2022") < 0) && (data.color == Circuit.Color.GREEN)
                    // True only for a GREEN circuit whose payment status id is 3.
                    val paid = customsShipment?.payment?.status?.id == 3 && data.color == Circuit.Color.GREEN
                    alertVisibilityLiveData.postValue(Pair(isBeforeMazo2022, paid))
                } else {
                    circuitLiveData.postValue(Result.Failure(SearchFilter.TextFilter("Circuit")))
                }
            }

            is Result2.Left -> {
                logError("obtener circuito", "aduanas")
                hideLoader()
                circuitLiveData.postValue(Result.Failure(SearchFilter.TextFilter("Circuit")))
            }
        }
    }

    /**
     * Also public, so a caller can reload; each call merges the reply again and starts a new
     * circuit request.
     */
    fun loadCustomsShipment() {
        scope.launch {
            showLoader()
            val code = customsShipment?.shipmentData?.code.orEmpty()
            when (val result = customsShipmentUseCase.execute(CustomsStatusByShipment.Request(code))) {
                is Result2.Right -> {
                    val data = result.b as? CustomsShipment
                    if (data != null) {
                        // With no scoped shipment these assignments do nothing and no Success is
                        // posted, but the circuit is still requested.
                        customsShipment?.shipmentData = data.shipmentData
                        // Receiver data is rebuilt so that nameObject keeps the local value while
                        // every other field comes from the reply.
                        customsShipment?.receiverData = ReceiverData(
                            nameObject = customsShipment?.receiverData?.nameObject,
                            fullName = data.receiverData?.fullName,
                            address = data.receiverData?.address,
                            postalCode = data.receiverData?.postalCode,
                            country = data.receiverData?.country,
                            city = data.receiverData?.city,
                            idCardNumber = data.receiverData?.idCardNumber,
                            phone = data.receiverData?.phone,
                            email = data.receiverData?.email,
                        )
                        customsShipment?.payment = data.payment
                        customsShipment?.senderData = data.senderData

                        customsShipment?.let { shipment ->
                            customsShipmentLiveData.postValue(Result.Success(shipment))
                        }

                        // The loader is still visible here; getCircuitType hides it in both of its
                        // branches.
                        getCircuitType()
                    } else {
                        hideLoader()
                        customsShipmentLiveData.postValue(
                            Result.Failure(SearchFilter.TextFilter("CustomsShipment")))
                    }
                }

                is Result2.Left -> {
                    logError("solicitar informacion envio", "aduanas")
                    hideLoader()
                    customsShipmentLiveData.postValue(
                        Result.Failure(SearchFilter.TextFilter("CustomsShipment")))
                }
            }
        }
    }

    /**
     * isInFlow reaches the receiver data screen through the arguments bundle; nothing happens if
     * the coordinator has no current fragment.
     */
    fun navigateToReceiverData(isInFlow: Boolean) {
        (customsCoordinator.navigator.currentFragment())?.apply {
            findNavController().navigate(
                R.id.action_customsProcessFragment_to_customsReceiverDataFragment,
                Bundle().apply { putBoolean("isInFlow", isInFlow) },
                null
            )
        }
    }

    /** A shipment in another circuit starts its procedure with the receiver's data. */
    fun startProcess() = navigateToReceiverData(true)

    /** Leaving the procedure is confirmed first. */
    fun cancelProcess() = showCancelDialog()
}
