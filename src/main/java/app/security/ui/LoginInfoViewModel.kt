package app.security.ui

import app.analytics.AnalyticsTracker
import app.common.result.StorageRepository
import app.common.result.fold
import app.masterdata.data.SessionStore
import es.mellania.widget.presentation.StateViewModel
import es.mellania.widget.presentation.security.CheckUserStateErrorHandler
import es.mellania.widget.presentation.security.CheckUserStateResultHandler

/**
 * The sign-in information: whether the app greets the user by name on the sign-in screen (the
 * welcome name kept encrypted).
 */
class LoginInfoViewModel(
    val storageRepository: StorageRepository,
    val tracker: AnalyticsTracker,
    val sessionRepository: SessionStore
) : StateViewModel<ParcelableState>() {

    val profile get() = sessionRepository.getLoginSuccess()?.sessionData?.profile

    /** The switch starts on when a welcome name is kept. */
    fun checkUserState() {
        storageRepository.readString("nameWelcome").fold(CheckUserStateErrorHandler(this), CheckUserStateResultHandler(this))
    }
}
