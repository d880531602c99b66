/*
 * Fetches the public key on the IO dispatcher in the view model's scope and unwraps the result, so
 * callers get a key rather than an exception.
 */
package es.mellania.widget.presentation.mydata

import androidx.lifecycle.viewModelScope
import app.appointment.date.Event2 as Event
import app.session.profile.Session
import app.common.result.Result2 as Result
import es.mellania.widget.domain.PublicKeyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetPublicKeyAction(private val model: MyDataViewModel) {

    suspend operator fun invoke(): PublicKeyApp =
        when (val result = withContext(model.viewModelScope.coroutineContext + Dispatchers.IO) {
            model.getPublicKeyUseCase.execute()
        }) {
            is Result.Success -> result.value
            is Result.Failure -> {
                // A failed key lookup is reported as an expired session
                model.sessionLiveData.value = Event(Session.Expired)
                // Callers receive a PublicKeyApp on failure too and must tell this placeholder
                // apart themselves.
                PublicKeyApp("", "")
            }
        }
}
