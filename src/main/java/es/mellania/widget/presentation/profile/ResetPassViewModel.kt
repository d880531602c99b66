package es.mellania.widget.presentation.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.appointment.date.Event2
import app.common.result.Result2
import app.profile.adapter.ResetPassData
import app.profile.adapter.SelectorState
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.RegisterLoginSuccess
import es.mellania.widget.domain.login.GetPublicKeyPasswordUseCase
import es.mellania.widget.domain.login.ResetPasswordUseCase
import es.mellania.widget.domain.login.SendEmailCodePasswordUseCase
import es.mellania.widget.domain.login.SendPhoneCodePasswordUseCase
import es.mellania.widget.domain.login.VerifyCodePasswordUseCase

/**
 * Password reset, shared by its four steps: a code goes to the user's e-mail or phone, is checked
 * back, and the new password goes encrypted with the password public key.
 */
class ResetPassViewModel(
    val getPublicKeyPasswordUseCase: GetPublicKeyPasswordUseCase,
    val sendEmailCodePasswordUseCase: SendEmailCodePasswordUseCase,
    val sendPhoneCodePasswordUseCase: SendPhoneCodePasswordUseCase,
    val verifyCodePasswordUseCase: VerifyCodePasswordUseCase,
    val resetPasswordUseCase: ResetPasswordUseCase
) : ViewModel() {

    /** Each step's outcome: Dismissed (working), Loading (step done), Reset (code sent again), Hidden (failed), Closed (password changed). */
    val resetPassEvents = MutableLiveData<Event2<SelectorState>>()

    /** What the user typed through the steps: e-mail or phone, code, new password. */
    val resetData = ResetPassData()

    /** Whether the code goes to the phone (else to the e-mail). */
    var isPhone = false

    var publicKeyApp: PublicKeyApp? = null

    /** The password public key: the one already fetched, or a new one (empty when it can't be had). */
    suspend fun fetchPublicKey(): PublicKeyApp = publicKeyApp
        ?: when (val result = getPublicKeyPasswordUseCase.execute()) {
            is Result2.Success -> result.value.also { publicKeyApp = it }
            is Result2.Failure -> PublicKeyApp("", "")
        }

    suspend fun getPublicKeyApp() = fetchPublicKey()

    fun handleResetPassStepSuccess(result: RegisterLoginSuccess) {
        resetPassEvents.postValue(Event2(if (result.success) SelectorState.Loading else SelectorState.Hidden))
    }

    fun handleResetPassStepError(error: Exception) {
        android.util.Log.e("WIDGET_APP", error.message.toString())
        resetPassEvents.postValue(Event2(SelectorState.Hidden))
    }
}
