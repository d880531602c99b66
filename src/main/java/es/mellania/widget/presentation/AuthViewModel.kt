package es.mellania.widget.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.StorageRepository
import app.masterdata.data.SessionStore

/**
 * Shared by the host and its screens: whether a user is logged in.
 */
class AuthViewModel(
    private val sessionStore: SessionStore,
    private val storageRepository: StorageRepository
) : ViewModel() {

    data class Authentication(val state: AuthenticationState)

    val ItemList = MutableLiveData<Authentication?>(sessionAuthentication())

    /** The session was (re)loaded: the state follows whether it holds a logged user. */
    fun refresh() {
        ItemList.postValue(sessionAuthentication())
    }

    private fun sessionAuthentication() = Authentication(
        if (sessionStore.getLoginSuccess()?.sessionData != null) AuthenticationState.AUTHENTICATED
        else AuthenticationState.UNAUTHENTICATED
    )

    /**
     * The master configuration brought no profile: the stored session and user id are dropped.
     */
    fun handleMissingProfile() {
        sessionStore.clearSession()
        storageRepository.saveValue("userId", "")
        ItemList.postValue(Authentication(AuthenticationState.UNAUTHENTICATED))
    }
}
