package es.mellania.widget.presentation.branolor.otp

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.branolor.usecase.RemoveBranoLor
import app.branolor.usecase.SaveBranoLor
import app.branolor.usecase.UpdateBranoLor
import app.error.SearchFilter
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.BranoLorCoordinator2
import app.navigation.coordinator.DialogCoordinator
import arrow.core.Either
import branolor.BranoLorDirections
import es.mellania.widget.R
import es.mellania.widget.domain.model.branoLor.BranoLor
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m.a.a.b.dialog.GenericDialogModel
import org.koin.core.qualifier.named

/**
 * The card's phone is verified with the code the backend sends it; a right code saves the card
 * for the user and shows his cards. A wrong code costs one of [MAX_ATTEMPTS] attempts; a new code
 * gives them back.
 */
class BranoLorOTPViewModel(
    private val navigator: BranoLorCoordinator,
    private val requestCode: RemoveBranoLor,
    private val checkCode: UpdateBranoLor,
    private val saveBranoLor: SaveBranoLor,
    private val coordinator: BranoLorCoordinator2,
    private val dialogCoordinator: DialogCoordinator,
    private val appNavigator: AppNavigationCoordinator,
) : BaseViewModel() {

    val branoLor: BranoLor? =
        getKoin().getOrCreateScope("BranoLorScopeID", named<BranoLorDirections>()).get(BranoLor::class)

    /** The code field holds a code: eight characters. */
    val codeValid = MutableLiveData(false)

    val attemptsLeft = MutableLiveData(MAX_ATTEMPTS)

    /** Sending is possible with a code while attempts are left. */
    val codeValidated = MediatorLiveData<Boolean>().apply {
        addSource(codeValid) { value = it && (attemptsLeft.value ?: 0) > 0 }
        addSource(attemptsLeft) { value = codeValid.value == true && it > 0 }
    }

    val toolbarClick = ToolbarClick()
    val activeState = ActiveState()

    /** The phone as the backend knows it: "34-600111222". */
    private val phone: String
        get() = "${branoLor?.prefixPhone}-${branoLor?.phone}"

    fun start() = sendNewCode()

    fun resendCode() {
        attemptsLeft.value = MAX_ATTEMPTS
        sendNewCode()
    }

    private fun sendNewCode() {
        scope.launch {
            if (requestCode.execute(RemoveBranoLor.Request(phone)) is Either.Left) {
                withContext(Dispatchers.Main) { coordinator.showErrorSnackbar(R.string.branolor_otp_not_sent) }
            }
        }
    }

    /** From the failure dialog: the code is sent again. */
    fun sendCode(code: String) = submitCode(code)

    fun submitCode(code: String) {
        val card = branoLor ?: return
        dialogCoordinator.showLoader(0)
        scope.launch {
            val checked = checkCode.execute(UpdateBranoLor.Request(code, phone))
            val saved = if (checked is Either.Right) saveBranoLor.execute(SaveBranoLor.Request(card)) else checked
            dialogCoordinator.hideLoader()
            withContext(Dispatchers.Main) {
                when {
                    saved is Either.Right -> showCards()
                    (checked as? Either.Left)?.a is SearchFilter.ServerError -> wrongCode()
                    else -> showFailure()
                }
            }
        }
    }

    private fun wrongCode() {
        val left = (attemptsLeft.value ?: 0) - 1
        attemptsLeft.value = left
        coordinator.showErrorSnackbar(if (left > 0) R.string.branolor_otp_wrong_code else R.string.branolor_otp_no_attempts)
    }

    /** The card is saved: the card home shows the cards, now with this one. */
    private fun showCards() {
        coordinator.branoLorNavigator.activeFragment?.findNavController()?.navigate(
            R.id.action_to_branoLorFragment, null, navOptions { popUpTo(R.id.branolor_navigation) { inclusive = true } }
        )
    }

    /** The code could not be checked: the screen's dialog offers to try again or to leave. */
    private fun showFailure() {
        val screen = coordinator.branoLorNavigator.activeChildFragment ?: return
        val listener = screen as? GenericDialog.Listener ?: return
        GenericDialog.newInstance(
            GenericDialogModel(
                title = screen.getString(R.string.error),
                description = screen.getString(R.string.branolor_otp_failure),
                acceptText = screen.getString(R.string.branolor_retry),
                cancelText = screen.getString(R.string.branolor_leave),
            ),
            onAccept = { listener.onAccept() },
            onCancel = { listener.onCancel() },
        ).show(screen.childFragmentManager, "GenericDialog")
    }

    inner class ToolbarClick {
        fun call() = navigator.goBack()
    }

    /** The card flow goes on while active; once not, its screens are left for the profile. */
    inner class ActiveState {
        fun update(active: Boolean) {
            if (!active) appNavigator.appNavigator.activeFragment?.findNavController()?.popBackStack(R.id.branolor_navigation, true)
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
