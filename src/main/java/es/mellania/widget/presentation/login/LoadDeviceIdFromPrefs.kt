package es.mellania.widget.presentation.login

import app.common.result.Result2 as Result

/** Obtiene el `deviceId` persistido. Devuelve cadena vacía si la lectura falla. */
internal suspend fun LoginViewModel.loadDeviceIdFromPrefs(): String =
    when (val result = getFromPersistenceUseCase.execute("deviceId")) {
        is Result.Failure -> ""
        is Result.Success -> result.value
    }
