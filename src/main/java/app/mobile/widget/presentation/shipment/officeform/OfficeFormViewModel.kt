package app.mobile.widget.presentation.shipment.officeform

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.appointment.date.SingleLiveEvent
import app.core.ui.base.result.Result
import app.ixlelio.dialogs.IxlelioDialogController
import app.ixlelio.usecase.GetShipmentOffice
import app.masterdata.data.SessionStore
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.OfficeFormCoordinator
import app.usecase.IoUseCase
import app.usecase.mycodes.MyCodesUpdateAliasUseCase
import app.usecase.shipment.ShipmentOfficeFormLoadUseCase
import arrow.core.Either
import es.mellania.widget.R
import es.mellania.widget.domain.model.OfficeFormResponse
import es.mellania.widget.domain.model.ShipmentOfficeFormData
import es.mellania.widget.domain.model.ShipmentUserData
import es.mellania.widget.domain.model.UpdateAliasRequest
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.navigation.EditReceiverNavOptions
import es.mellania.widget.presentation.navigation.EditSenderNavOptions
import es.mellania.widget.presentation.navigation.coordinator.OfficeFormState
import es.mellania.widget.presentation.shipment.officeForm.sendOfficeForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.get
import app.shipment.presentation.ShipmentViewModel as ShipmentDrafts

/**
 * The office form being filled, shared by its screens: its sender and receiver (kept as the hub's
 * draft), the alias its code will have, and its sending, which gives the pre-registration code.
 */
class OfficeFormViewModel(
    val sessionManager: SessionStore,
    val errorDialogs: IxlelioDialogController,
    shipmentOffice: GetShipmentOffice,
    private val loadForm: ShipmentOfficeFormLoadUseCase,
    val coordinator: OfficeFormCoordinator,
    val appNavigation: AppNavigationCoordinator,
    val host: EventDispatcher,
    val analytics: AnalyticsTracker
) : BaseViewModel() {

    /** The form's registration, on the IO dispatcher. */
    val getShipmentOffice = IoUseCase(shipmentOffice)

    val shipmentData = MutableLiveData<ShipmentOfficeFormData?>()

    /** The form's sending: under way, its codes, or its error. */
    val resultState = MutableLiveData<Result<OfficeFormResponse>>()

    /** The system's back on a step of the form. */
    val backPressEvent = SingleLiveEvent<Unit>()

    /** The alias the form's code takes once it is sent. */
    val alias = MutableLiveData("")

    private val drafts: ShipmentDrafts = get()
    private val keepDraft = Observer<ShipmentOfficeFormData?> { drafts.setOfficeFormData(it) }

    init {
        shipmentData.value = draft()
        shipmentData.observeForever(keepDraft)
    }

    private fun draft() = (loadForm.execute(ShipmentOfficeFormLoadUseCase.ShipmentOfficeFormLoadParams()) as? Either.Right<*>)?.b as? ShipmentOfficeFormData

    /** A code of the user's sent again: its sender and receiver (the draft it left) are the form's. */
    fun reuse() {
        shipmentData.value = draft()
        alias.value = ""
    }

    override fun onCleared() {
        shipmentData.removeObserver(keepDraft)
        super.onCleared()
    }

    fun setAlias(alias: String) {
        this.alias.value = alias
    }

    /** The sender given: on to the receiver, or back to the summary after an edit. */
    fun setSender(sender: ShipmentUserData) {
        shipmentData.value = (shipmentData.value ?: ShipmentOfficeFormData()).copy(senderData = sender)
        if (coordinator.currentState == OfficeFormState.SENDER_FORM) goForward(R.id.action_to_officeFormReceiverFragment) else back()
    }

    /** The receiver given: on to the summary, or back to it after an edit. */
    fun setReceiver(receiver: ShipmentUserData) {
        shipmentData.value = (shipmentData.value ?: ShipmentOfficeFormData()).copy(receiverData = receiver)
        if (coordinator.currentState == OfficeFormState.RECEIVER_FORM) goForward(R.id.action_to_officeFormSummaryFragment) else back()
    }

    /** From the summary to the sender or the receiver, to edit it. */
    fun edit(sender: Boolean) {
        val navigator = coordinator.officeFormNavigator
        val target = if (sender) R.id.officeFormSenderFragment else R.id.officeFormReceiverFragment
        val clearOptions = navigator.clearBackStackTo(false, target)
        navigator.currentFragment()?.findNavController()?.navigate(
            if (sender) R.id.action_to_officeFormSenderFragment else R.id.action_to_officeFormReceiverFragment,
            Bundle().apply { putBoolean("editMode", true) },
            navOptions(if (sender) EditSenderNavOptions(clearOptions) else EditReceiverNavOptions(clearOptions))
        )
        coordinator.currentState = if (sender) OfficeFormState.SENDER_EDIT else OfficeFormState.RECEIVER_EDIT
    }

    /** One step back (an edit goes back to the summary). */
    fun back() = coordinator.prevState()

    /** Sends the form; its code then takes the alias given. */
    fun send() {
        viewModelScope.launch {
            sendOfficeForm()
            val codes = (resultState.value as? Result.Success)?.data.orEmpty()
            val alias = alias.value.orEmpty()
            if (alias.isNotEmpty()) withContext(Dispatchers.IO) {
                codes.mapNotNull { it.code }.forEach {
                    get<MyCodesUpdateAliasUseCase>().execute(MyCodesUpdateAliasUseCase.MyCodesUpdateAliasParams(UpdateAliasRequest(it, alias)))
                }
            }
        }
    }

    /** The form is left: its draft goes and the hub shows again. */
    fun cancelForm() {
        resetOfficeForm()
        coordinator.shipmentCoordinator.goToShipment()
    }

    fun restartShipment() = cancelForm()

    /** Nothing of the form is kept: a new one starts at its sender. */
    fun resetOfficeForm() {
        shipmentData.value = null
        alias.value = ""
        coordinator.currentState = OfficeFormState.SENDER_FORM
    }

    private fun goForward(action: Int) {
        coordinator.officeFormNavigator.currentFragment()?.findNavController()?.navigate(action, Bundle().apply { putBoolean("editMode", false) })
        coordinator.currentState = app.mobile.widget.presentation.nextStep(coordinator.currentState)
    }
}
