package app.files

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.usecase.IoUseCase
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.appointment.date.SingleLiveEvent
import app.ixlelio.dialogs.IxlelioDialogController
import app.ixlelio.usecase.GetIxlelioResponse
import app.masterdata.data.SessionStore
import app.navigation.coordinator.IxlelioCoordinator
import app.transaction.usecase.GenerateTransactionId
import app.usecase.shipment.ShipmentDataLoadUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.IxlelioResponse
import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.shipment.dialogs.ShipmentDialogCoordinator
import es.mellania.widget.presentation.shipment.ixlelio.LoadUserAction
import es.mellania.widget.presentation.shipment.ixlelio.SendIxlelioAction
import es.mellania.widget.presentation.shipment.ixlelio.ShowMaxAttemptsAction
import kotlinx.coroutines.launch
import org.koin.core.get
import app.shipment.presentation.ShipmentViewModel as ShipmentDrafts

/**
 * The burofax being prepared, shared by the screens of the flow: its sender, receiver and PDF (kept
 * as the hub's draft), its registration and the payment it then asks for.
 */
class IxlelioViewModel(
    registration: GetIxlelioResponse,
    val sessionStore: SessionStore,
    private val loadShipment: ShipmentDataLoadUseCase,
    val dialogController: IxlelioDialogController,
    val ixlelioCoordinator: IxlelioCoordinator,
    val analyticsScreen: EventDispatcher,
    val analytics: AnalyticsTracker,
    private val generateTransactionId: GenerateTransactionId
) : BaseViewModel() {

    /** The burofax's registration, on the IO dispatcher. */
    val ixlelioUseCase = IoUseCase(registration)

    val coordinator get() = ixlelioCoordinator
    val navigation get() = ixlelioCoordinator

    /** The system's back on a step of the flow. */
    val backPressed = SingleLiveEvent<Unit>()

    val shipmentData = MutableLiveData<ShipmentData?>()

    /** The registered burofax: its code and what it costs. */
    val ixlelioResponseData = MutableLiveData<IxlelioResponse>()

    /** The payment's transaction, made when the burofax is sent. */
    var transactionId: String = ""

    /** Sends since the last success; the third failure ends the flow. */
    var attempts = 0

    private val drafts: ShipmentDrafts = get()
    private val keepDraft = Observer<ShipmentData?> { drafts.setShipmentData(it) }

    init {
        shipmentData.observeForever(keepDraft)
    }

    override fun onCleared() {
        shipmentData.removeObserver(keepDraft)
        super.onCleared()
    }

    fun logScreen(screen: String) = trackEvent(screen)

    /** The draft the hub keeps, or else a new burofax (from the signed-in user's profile, when there is one). */
    fun loadUser() {
        val draft = (loadShipment.execute(ShipmentDataLoadUseCase.ShipmentDataLoadParams()) as? Either.Right<*>)?.b as? ShipmentData
        if (shipmentData.value !== draft) shipmentData.value = draft
        LoadUserAction(this).run()
        // Signed out, the burofax starts with nobody in it.
        if (shipmentData.value == null) shipmentData.value = ShipmentData(null, null)
    }

    /** Proof of delivery by hand for the attached PDF. */
    fun setExtraEnabled(enabled: Boolean) {
        shipmentData.value?.attachment?.let {
            it.pee = enabled
            shipmentData.value = shipmentData.value
        }
    }

    /** Registers the burofax with its PDF, then on to its payment. */
    fun onContinue() {
        val deviceId = Settings.Secure.getString(get<Application>().contentResolver, Settings.Secure.ANDROID_ID)
        transactionId = (generateTransactionId.run(GenerateTransactionId.TransactionParams(deviceId)) as? Either.Right)?.b.orEmpty()
        dialogController.showLoadingDialog(true)
        viewModelScope.launch {
            SendIxlelioAction(this@IxlelioViewModel).run()
            dialogController.showLoadingDialog(false)
        }
    }

    /** Sends again after a failure; after the third, the user is told and the burofax ends. */
    fun retry() {
        if (++attempts >= MAX_ATTEMPTS) {
            attempts = 0
            ShipmentDialogCoordinator(dialogController).showMaxAttemptsDialog(ShowMaxAttemptsAction(this))
        } else onContinue()
    }

    /** The burofax is left: its draft goes and the hub shows again. */
    fun finishFlow() {
        attempts = 0
        shipmentData.value = null
        ixlelioResponseData.value = null
        ixlelioCoordinator.cancel()
    }

    fun cancelProcess() = finishFlow()

    fun restartShipment() = finishFlow()

    private companion object {
        const val MAX_ATTEMPTS = 3
    }
}
