package es.mellania.widget.presentation.customs

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.common.result.Result2
import app.common.result.StorageRepository
import app.masterdata.data.SessionStore
import app.navigation.coordinator.ReturnCoordinator
import es.mellania.widget.R
import es.mellania.widget.domain.ShippingEvent
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.domain.model.customs.ShipmentData
import es.mellania.widget.presentation.isPhoneValid as isValidPhone

/**
 * The customs entry: what the user can do with customs (procedures need a session), and the
 * first-time screen of a shipment held in customs, where the user accepts the conditions of the
 * customs handling before its procedure starts.
 */
class CustomsViewModel(
    customsCoordinator: ReturnCoordinator,
    private val sessionStore: SessionStore,
    private val storageRepository: StorageRepository
) : CustomsBaseViewModel(customsCoordinator) {

    @JvmField
    val tracker: AnalyticsTracker = customsCoordinator.adobeAnalyticsManager

    /** The shipment held in customs whose procedure starts; set before the first-time screen acts. */
    lateinit var event: ShippingEvent

    val showDataRequired = MutableLiveData<Boolean>()

    /** The conditions, once accepted, stay accepted for the next shipments. */
    val conditionsAccepted = MutableLiveData(
        (storageRepository.readString(CONDITIONS_KEY) as? Result2.Success)?.value == "true"
    )

    fun setShowDataRequired(show: Boolean?) {
        showDataRequired.value = show
    }

    fun acceptConditions(accepted: Boolean) {
        conditionsAccepted.value = accepted
        storageRepository.saveValue(CONDITIONS_KEY, accepted.toString())
        if (accepted) showDataRequired.value = false
    }

    fun hasRequiredData(): Boolean = conditionsAccepted.value == true

    fun isPhoneValid(phone: String?): Boolean = phone?.isValidPhone() ?: false

    fun isLogged(): Boolean = sessionStore.getLoginSuccess()?.sessionData != null

    fun requestLogin(modal: Boolean?) {
        customsCoordinator.navigator.activeFragment?.findNavController()
            ?.navigate(R.id.action_to_login, bundleOf("modal" to (modal ?: false)))
    }

    /** The shipment's procedure starts: its customs data scope holds the shipment by its code. */
    fun start(event: ShippingEvent) {
        if (this::event.isInitialized) return
        this.event = event
        CustomsDataScope.start(CustomsShipment(ShipmentData(event.codEnvio, null)))
    }

    companion object {
        const val CONDITIONS_KEY = "customsConditionsAccepted"
    }
}
