package es.mellania.widget.presentation.shipment

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.common.result.ConfigInteractor
import app.common.result.StorageRepository
import app.masterdata.data.SessionStore
import app.navigation.coordinator.ShipmentCoordinator
import arrow.core.Either
import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.domain.model.ShipmentOfficeFormData
import es.mellania.widget.presentation.base.BaseViewModel
import org.koin.core.get
import app.shipment.presentation.ShipmentViewModel as ShipmentDrafts

/**
 * The shipment hub and the type selection, shared by the screens of the shipment graph: the kind
 * of shipment chosen and the burofax and office form drafts kept in memory.
 */
class ShipmentViewModel(
    val navigation: ShipmentCoordinator,
    private val configInteractor: ConfigInteractor,
    private val storageRepository: StorageRepository,
    val trackingContext: EventDispatcher,
    val screenContext: AnalyticsTracker
) : BaseViewModel() {

    enum class ShipmentType { ZALVIVIA, IXLELIO, OFFICE_FORM }

    private val drafts: ShipmentDrafts = get()

    val selectedType = MutableLiveData<ShipmentType?>()
    val ixlelioData = MutableLiveData<ShipmentData?>()
    val officeFormData = MutableLiveData<ShipmentOfficeFormData?>()
    val zalviViaVisible = MutableLiveData(true)
    val ixlelioVisible = MutableLiveData(true)
    val officeVisible = MutableLiveData(true)

    /** Tells the screen whether the Christmas campaign is on. */
    fun initViewModel(onXmas: (Boolean) -> Unit) = onXmas(configInteractor.configRepository.getValue("xmas_campaign", false))

    /** Reads the drafts the burofax and office form flows left in memory. */
    fun loadDrafts() {
        ixlelioData.value = (drafts.shipmentDataFlow as? Either.Right)?.b
        officeFormData.value = (drafts.officeFormDataFlow as? Either.Right)?.b
    }

    /** The user's own lists (managed shipments, codes, history) need a signed-in user. */
    fun canNavigate(): Boolean = get<SessionStore>().getLoginSuccess()?.sessionData != null

    fun onBackPressed() {
        navigation.navigator.activeFragment?.findNavController()?.navigateUp()
    }

    /** Back from the user's codes to the hub, whose card opens them again. */
    fun loadCodes() = navigation.goToShipment()

    fun selectType(type: ShipmentType) {
        selectedType.value = type
    }

    fun isZalviVia() = selectedType.value == ShipmentType.ZALVIVIA

    fun isIxlelio() = selectedType.value == ShipmentType.IXLELIO

    fun isOfficeForm() = selectedType.value == ShipmentType.OFFICE_FORM

    fun resetShipment() {
        drafts.setShipmentData(null)
        ixlelioData.value = null
    }

    fun resetIxlelio() = resetShipment()

    fun resetOfficeForm() {
        drafts.setOfficeFormData(null)
        officeFormData.value = null
    }

    fun onIxlelioCleared() {
        if (selectedType.value == ShipmentType.IXLELIO) selectedType.value = null
    }

    fun onOfficeFormCleared() {
        officeFormData.value = null
        if (selectedType.value == ShipmentType.OFFICE_FORM) selectedType.value = null
    }

    /** The whole process was cancelled: back to the hub. */
    fun onCancelConfirmed() {
        selectedType.value = null
        navigation.goToShipment()
    }
}
