/*
 * Starts decrypting the held profile with the fetched key in a new viewModelScope coroutine. When
 * no profile is held, the session is marked expired instead.
 */
package es.mellania.widget.presentation.mydata

import androidx.lifecycle.viewModelScope
import app.appointment.date.Event2 as Event
import app.session.profile.Session
import es.mellania.widget.domain.PrivateKeyApp
import kotlinx.coroutines.launch

internal fun MyDataViewModel.handlePrivateKeySuccess(privateKeyApp: PrivateKeyApp) {
    profile?.let { nonNullProfile ->
        viewModelScope.launch {
            requestDecryptData(nonNullProfile, privateKeyApp)
        }
    } ?: run { sessionLiveData.value = Event(Session.Expired) }
}
