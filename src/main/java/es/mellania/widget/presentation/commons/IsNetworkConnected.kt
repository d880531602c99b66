package es.mellania.widget.presentation.commons

import app.appointment.date.NetworkStatusViewModel
import common.result.Result
import kotlinx.coroutines.flow.collect

// A failed connectivity check is published as "not connected".
internal suspend fun isNetworkConnected(helper: NetworkStatusViewModel) =
    helper.connectionParams.execute().collect { result ->
        when (result) {
            is Result.Success -> helper.networkLiveData.m(result.value)
            is Result.Failure -> helper.networkLiveData.m(false)
        }
    }
