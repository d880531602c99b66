/*
 * Asks, by the first phone number in the logged-in profile, whether an update is needed, and on
 * true marks the view model as updating.
 */
package es.mellania.widget.presentation.home

import app.belnero.usecase2.GetBelneRoByPhone
import arrow.core.Either as Result2

internal fun HomeViewModel.getAndUpdatePaqbooks() {
    // Any missing link in the session chain gives an empty phone number.
    val phoneNumber = sessionManager.getLoginSuccess()?.sessionData?.profile?.userData?.phoneNumbers?.firstOrNull()?.phone.orEmpty()
    val response = getBelneRoByPhone.run(params = GetBelneRoByPhone.PhoneParams(phoneNumber))

    when(response) {
        is Result2.Right -> {
            val toUpdate = response.b
            if(toUpdate) setUpdating(isUpdating = true)
        }
        is Result2.Left -> {
            val error = response.a
        }
    }
}
