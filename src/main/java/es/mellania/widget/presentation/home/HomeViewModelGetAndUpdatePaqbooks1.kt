package es.mellania.widget.presentation.home

import app.belnero.usecase2.GetBelneRoByPhone
import common.result.Result2

internal fun HomeViewModel.getAndUpdatePaqbooks() {
    // A missing session or phone number gives an empty phone string, not an early return.
    val phoneNumber = sessionManager.getLoggedUserAuth()?.sessionData?.profile?.userData?.phoneNumbers?.firstOrNull()?.phone.orEmpty()
    val response = getBelneRoByPhone.run(params = GetBelneRoByPhone.PhoneParams(phoneNumber, null))

    when(response) {
        is Result2.Success -> {
            val toUpdate = response.value
            // Only a true result sets the updating state.
            if(toUpdate) setUpdating(isUpdating = true)
        }
        is Result2.Failure -> {
            val error = response.error
        }
    }
}
