package es.mellania.widget.presentation.mydata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.appointment.date.Event2 as Event
import app.data.login.LoginSupport
import app.masterdata.data.SessionStore
import app.session.profile.Session
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.login.ModifyRequestService
import es.mellania.widget.domain.profile.GetProfilePrivateKeyUseCase
import es.mellania.widget.domain.profile.GetPublicKeyUseCase
import es.mellania.widget.domain.profile.ModifyUseCase
import kotlinx.coroutines.launch

/**
 * The user's personal data: edits go encrypted with a public key of the server; the profile that
 * comes back is decrypted with the user's private key and published as the active session.
 */
class MyDataViewModel(
    val getPublicKeyUseCase: GetPublicKeyUseCase,
    val modifyUseCase: ModifyUseCase,
    val loginSupport: LoginSupport,
    val getProfilePrivateKeyUseCase: GetProfilePrivateKeyUseCase,
    val analyticsTracker: AnalyticsTracker,
    val sessionStore: SessionStore
) : ViewModel() {

    /** The session after an edit: active with the decrypted profile, or expired. */
    val sessionLiveData = MutableLiveData<Event<Session>>()

    /** The profile as the server last sent it. */
    var profile: LoginSuccess.SessionData.Profile? = null

    /** The edit to send. */
    var modifyRequest: ModifyRequestService? = null

    val userId get() = sessionStore.getLoginSuccess()?.sessionData?.userId.orEmpty()

    val authToken get() = sessionStore.getLoginSuccess()?.idToken.orEmpty()

    /** Sends the edited data. */
    fun modify(request: ModifyRequestService) {
        modifyRequest = request
        viewModelScope.launch { ModifyDataAction(this@MyDataViewModel, GetPublicKeyAction(this@MyDataViewModel)().publicKey)() }
    }

    fun handleModifyError(error: Exception) {
        android.util.Log.e("WIDGET_APP", error.message.toString())
        sessionLiveData.value = Event(Session.Expired)
    }
}
