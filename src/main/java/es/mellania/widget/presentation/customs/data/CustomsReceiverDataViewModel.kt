package es.mellania.widget.presentation.customs.data

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import es.mellania.widget.common.different
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.domain.model.customs.ReceiverData
import es.mellania.widget.domain.usecase.customs.UpdateReceiverInfo
import es.mellania.widget.presentation.customs.CustomsBaseViewModel
import es.mellania.widget.presentation.isValidPhone
import es.mellania.widget.presentation.navigation.base.BaseNavigator
import es.mellania.widget.presentation.navigation.coordinator.AppDialogCoordinator
import es.mellania.widget.presentation.navigation.coordinator.CustomsCoordinator
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

class CustomsReceiverDataViewModel(
    customsCoordinator: CustomsCoordinator,
    appDialogCoordinator: AppDialogCoordinator,
    private val updateReceiverInfo: UpdateReceiverInfo,
    private val isInFlow: Boolean
): CustomsBaseViewModel(customsCoordinator, appDialogCoordinator),
    KoinComponent {

    private val data: CustomsShipment? = getKoin().getScopeOrNull("CustomsDataScopeID")?.get()
    /**
     * Edits go to this working copy. The scoped shipment stays as loaded until a save succeeds, so
     * the back check can compare the two. With no scope, editing starts from an empty
     * ReceiverData.
     */
    private val receiverData = data?.receiverData?.copy() ?: ReceiverData()
    private var nameValidated = false
    private var surnameValidated = false
    private var phoneValidated = false
    private var emailValidated = false
    private var documentNumberValidated = false

    private val _receiver = MutableLiveData(data?.receiverData)
    private val _enableSave = MutableLiveData<Boolean>()

    fun onBackPressed() {
        // Any difference between the loaded receiver and the working copy counts as unsaved
        // changes and asks before leaving.
        if (data?.receiverData different receiverData) {
            appDialogCoordinator?.showExitEditDialog()
        } else {
            customsCoordinator.navigateBack()
        }
    }

    private fun updateSaveEnabled() {
        // Save is enabled only when all five field flags are true.
        _enableSave.value = nameValidated && surnameValidated && phoneValidated && emailValidated && documentNumberValidated
    }
    fun onSaveButtonPressed() {
        //receiverData nameCompleted en un solo parametro name
        receiverData.fullName = receiverData.nameObject?.name + " " + receiverData.nameObject?.surname

        val code = data?.shipmentData?.code.toString()

        scope.launch {
            showLoader()
            when (val response = updateReceiverInfo(code, receiverData)) {
                is w.b.a.c -> {
                    hideLoader()
                    // The shared shipment is replaced only on success, so after a failed save the
                    // back check still sees the edits.
                    data?.receiverData = receiverData
                    navigateAfterSave()
                }
                is w.b.a.b -> {
                    logError("editar destinatario", "aduanas")
                    hideLoader()
                    appDialogCoordinator?.showGenericError()
                }
            }
        }
    }

    // Inside the flow the summary comes next; otherwise go back to the process screen and ask it to reload.
    private fun navigateAfterSave() {
        if (isInFlow) {
            customsCoordinator.navigator.getActiveFragment()?.findNavController()
                ?.navigate(R.id.action_customsReceiverDataFragment_to_SummaryFragment)
        } else {
            val navigator = customsCoordinator.navigator
            // Null when there is no active fragment or destination, and navigate then uses default
            // options.
            val navOptions = navigator.getActiveFragment()?.findNavController()?.currentDestination?.let {
                navigator.getNavOptions(true, it.id, false, BaseNavigator.NavigationType.NORMAL)
            }
            navigator.getActiveFragment()?.findNavController()?.navigate(
                R.id.action_customsReceiverDataFragment_to_customsProcessFragment,
                Bundle().apply { putBoolean("reloadInformation", true) },
                navOptions
            )
        }
    }

    fun setName(name: String) {
        this@CustomsReceiverDataViewModel.nameValidated = name.isNotEmpty()
        receiverData.fullName = name
        updateSaveEnabled()
    }

    fun setPhone(phone: String) {
        // An empty phone counts as valid; a non-empty one must pass isValidPhone.
        this@CustomsReceiverDataViewModel.phoneValidated = phone.isEmpty() || phone.isValidPhone()
        receiverData.phone = phone
        updateSaveEnabled()
    }

}
