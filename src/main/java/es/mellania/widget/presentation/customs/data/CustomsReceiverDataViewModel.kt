/*
 * Edits the receiver data of the customs shipment held in a Koin scope, working on a copy until
 * the server accepts it. The setters update the copy and their own validity flags, and each call
 * recomputes a single save-enabled flag published through LiveData. Saving sends the copy with the
 * shipment code through the use case. On success it writes the copy back into the shared shipment
 * and navigates; on failure it logs and shows a dialog. Back asks for confirmation only while the
 * copy differs from the stored receiver.
 */
package es.mellania.widget.presentation.customs.data

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import es.mellania.widget.common.different
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.domain.model.customs.ReceiverData
import es.mellania.widget.domain.model.customs.ReceiverName
import app.customs.usecase.ReceiverDataUseCase as UpdateReceiverInfo
import app.appointment.date.SingleLiveEvent
import arrow.core.Either
import es.mellania.widget.presentation.customs.CustomsBaseViewModel
import es.mellania.widget.presentation.isPhoneValid as isValidPhone
import es.mellania.widget.presentation.navigation.base.BaseNavigator
import app.navigation.coordinator.DialogCoordinator as AppDialogCoordinator
import app.navigation.coordinator.ReturnCoordinator as CustomsCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent

class CustomsReceiverDataViewModel(
    customsCoordinator: CustomsCoordinator,
    appDialogCoordinator: AppDialogCoordinator,
    private val updateReceiverInfo: UpdateReceiverInfo,
    private val isInFlow: Boolean
): CustomsBaseViewModel(customsCoordinator, appDialogCoordinator),
    KoinComponent {

    /**
     * Null when the scope isn't open, so every later read of data falls back or does nothing.
     */
    private val data: CustomsShipment? = getKoin().getScopeOrNull("CustomsDataScopeID")?.get()
    /**
     * The working copy that all setters change; the shared shipment keeps its old receiver until a
     * save succeeds.
     */
    val receiverData = data?.receiverData?.copy() ?: ReceiverData()
    private var nameValidated = false
    var surnameValidated = false
    private var phoneValidated = false
    var emailValidated = false
    var documentNumberValidated = false
    /**
     * Unlike the five field flags, this starts true, so the address form only blocks saving once
     * it reports invalid.
     */
    private var addressValidated = true

    /**
     * Seeded from the stored receiver, not from the working copy.
     */
    val receiverLiveData = MutableLiveData(data?.receiverData ?: ReceiverData())
    val saveEnabledLiveData = MutableLiveData<Boolean>()

    /** The user leaves the screen without saving. */
    val exitEvent = SingleLiveEvent<Unit>()

    fun onBackPressed() {
        // A difference means unsaved edits, so a confirmation dialog is shown instead of leaving.
        if (data?.receiverData different receiverData) {
            appDialogCoordinator?.showExitEditDialog()
        } else {
            customsCoordinator.navigateBack()
        }
    }

    fun updateSaveEnabled() {
        // Save is enabled only when the five field flags and the address form's check are true.
        saveEnabledLiveData.value = nameValidated && surnameValidated && phoneValidated && emailValidated && documentNumberValidated && addressValidated
    }
    fun onSaveButtonPressed() {
        //receiverData nameCompleted en un solo parametro name
        receiverData.fullName = receiverData.nameObject?.name + " " + receiverData.nameObject?.surname

        val code = data?.shipmentData?.code.toString()

        scope.launch {
            showLoader()
            // Right means the update succeeded and Left means it failed.
            when (val response = updateReceiverInfo.execute(UpdateReceiverInfo.ReceiverDataParams().also { it.customsCode = code; it.receiverData = receiverData }) as Either<*, *>) {
                is Either.Right -> {
                    hideLoader()
                    // Writing the copy back here makes a later onBackPressed see no pending
                    // changes.
                    data?.receiverData = receiverData
                    // Navigation touches fragments, so it runs on the main thread.
                    withContext(Dispatchers.Main) { navigateAfterSave() }
                }
                is Either.Left -> {
                    logError("editar destinatario", "aduanas")
                    hideLoader()
                    withContext(Dispatchers.Main) { appDialogCoordinator?.showDialog() }
                }
            }
        }
    }

    // Inside the flow the summary comes next; otherwise go back to the process screen and ask it to reload.
    private fun navigateAfterSave() {
        if (isInFlow) {
            customsCoordinator.navigator.activeFragment?.findNavController()
                ?.navigate(R.id.action_customsReceiverDataFragment_to_SummaryFragment)
        } else {
            val navigator = customsCoordinator.navigator
            // Null when there is no active fragment or current destination; navigate then uses its
            // default options.
            val navOptions = navigator.activeFragment?.findNavController()?.currentDestination?.let {
                navigator.clearBackStackTo(true, it.id, false, BaseNavigator.NavigationType.NORMAL)
            }
            navigator.activeFragment?.findNavController()?.navigate(
                R.id.action_customsReceiverDataFragment_to_customsProcessFragment,
                Bundle().apply { putBoolean("reloadInformation", true) },
                navOptions
            )
        }
    }

    fun setName(name: String) {
        this@CustomsReceiverDataViewModel.nameValidated = name.isNotEmpty()
        receiverData.fullName = name
        // Keeps the current surname and replaces only the first name.
        receiverData.nameObject = ReceiverName(name, receiverData.nameObject?.surname)
        updateSaveEnabled()
    }

    fun setPhone(phone: String) {
        // An empty phone counts as valid, so the field may be left blank without blocking save.
        this@CustomsReceiverDataViewModel.phoneValidated = phone.isEmpty() || phone.isValidPhone()
        receiverData.phone = phone
        updateSaveEnabled()
    }

    /** The address form's check: it is kept, and the save state is worked out again. */
    fun validateAddress(valid: Boolean) {
        addressValidated = valid
        updateSaveEnabled()
    }

    /** Leaving the procedure from its toolbar is confirmed first. */
    fun onClosePressed() = showCancelDialog()
}
