package app.appointment.date

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import es.mellania.widget.presentation.commons.isNetworkConnected
import home.OnlineStatusUseCase
import kotlinx.coroutines.launch

/**
 * Publishes whether the device is online while the view model lives.
 */
class NetworkStatusViewModel(val connectionParams: OnlineStatusUseCase) : ViewModel() {

    val networkLiveData = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch { isNetworkConnected(this@NetworkStatusViewModel) }
    }
}
