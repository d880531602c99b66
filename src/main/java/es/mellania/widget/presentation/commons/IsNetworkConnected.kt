package es.mellania.widget.presentation.commons

import app.appointment.date.NetworkStatusViewModel
import arrow.core.Either as Result
import kotlinx.coroutines.flow.collect

// A failed connectivity check is published as "not connected".
internal suspend fun isNetworkConnected(helper: NetworkStatusViewModel) =
    helper.connectionParams.execute().collect { result ->
        when (result) {
            is Result.Right<*> -> helper.networkLiveData.postValue(result.b as Boolean)
            is Result.Left<*> -> helper.networkLiveData.postValue(false)
        }
    }
