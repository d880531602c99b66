package es.mellania.widget.presentation.customs.security

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.customs.usecase.CustomsStatusByShipment
import app.navigation.coordinator.ReturnCoordinator
import arrow.core.Either
import es.mellania.widget.R
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.domain.model.customs.ReceiverData
import es.mellania.widget.presentation.customs.CustomsBaseViewModel
import es.mellania.widget.presentation.customs.CustomsDataScope
import java.text.Normalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.inject

/**
 * The identity check before a customs procedure: whoever starts it must be the shipment's
 * receiver, told by the receiver's full name, postal code and phone as customs has them.
 */
class SecurityWatcher(customsCoordinator: ReturnCoordinator) : CustomsBaseViewModel(customsCoordinator) {

    private val customsShipmentUseCase: CustomsStatusByShipment by inject()

    /** What has been typed: full name, postal code and phone. */
    val values = MutableLiveData<Triple<String, String, String>>()

    val localModel = Identity()

    /** The typed identity is not the receiver's. */
    val wrongIdentity = MutableLiveData<Boolean>()

    /** The check could not be made. */
    val checkFailed = MutableLiveData<Boolean>()

    class Identity {
        val receiver = ReceiverData()

        fun setFullName(fullName: String) {
            receiver.fullName = fullName
        }

        fun setPostalCode(postalCode: String) {
            receiver.postalCode = postalCode
        }

        fun setPhone(phone: String) {
            receiver.phone = phone
        }
    }

    fun canCheck(): Boolean = values.value?.toList()?.all { it.isNotBlank() } ?: false

    /** The shipment's receiver is asked to customs; once told apart, the procedure goes on. */
    fun check() {
        val shipment: CustomsShipment = getKoin().getScopeOrNull(CustomsDataScope.ID)?.getOrNull() ?: return
        scope.launch {
            showLoader()
            val result = customsShipmentUseCase.execute(CustomsStatusByShipment.Request(shipment.shipmentData?.code.orEmpty()))
            hideLoader()
            withContext(Dispatchers.Main) {
                val receiver = ((result as? Either.Right<*>)?.b as? CustomsShipment)?.receiverData
                when {
                    receiver == null -> {
                        logError("verificar identidad", "aduanas")
                        checkFailed.value = true
                    }
                    !isReceiver(localModel.receiver, receiver) -> wrongIdentity.value = true
                    else -> {
                        wrongIdentity.value = false
                        shipment.receiverData = receiver
                        customsCoordinator.navigator.currentFragment()?.findNavController()?.navigate(
                            R.id.action_customsSecurityFragment_to_customsProcessFragment,
                            Bundle().apply { putBoolean("reloadInformation", false) }
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The same person: the full name regardless of case, accents and spaces, the same postal
         * code, and the same phone regardless of spaces and the +34 prefix.
         */
        fun isReceiver(typed: ReceiverData, receiver: ReceiverData): Boolean =
            name(typed.fullName) == name(receiver.fullName) && name(receiver.fullName).isNotEmpty() &&
                typed.postalCode?.trim() == receiver.postalCode?.trim() &&
                phone(typed.phone) == phone(receiver.phone) && phone(receiver.phone).isNotEmpty()

        private fun name(text: String?): String =
            Normalizer.normalize(text.orEmpty(), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")
                .lowercase().trim().replace(Regex("\\s+"), " ")

        private fun phone(text: String?): String = text.orEmpty().filter { it.isDigit() || it == '+' }.removePrefix("+34")
    }
}
