/*
 * Logs the error message and marks the session as expired, so a failed key fetch ends the session.
 */
package es.mellania.widget.presentation.mydata

import android.util.Log
import app.appointment.date.Event2 as Event
import app.session.profile.Session

internal fun MyDataViewModel.handlePrivateKeyError(error: Exception) {
    Log.e("WIDGET_APP", error.message.toString())
    sessionLiveData.value = Event(Session.Expired)
}
