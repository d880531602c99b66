package es.mellania.widget.presentation.register

import app.common.result.Result2 as Result

internal suspend fun RegisterViewModel.getDeviceIdSharedPrefBody() : String  {
    // A stored value that is not a String makes the cast below throw.
    val deviceIdPref = getFromPersistenceUseCase.execute("deviceId")
    // An empty id is returned when nothing could be read from persistence
    return when (deviceIdPref) {
        is Result.Failure -> ""
        is Result.Success -> deviceIdPref.value
    }
}
