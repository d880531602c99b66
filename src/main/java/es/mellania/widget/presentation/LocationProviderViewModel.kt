/*
 * Turns a location source into a LiveData of latitude and longitude for observers. The init block
 * collects the source's flow on the IO dispatcher and sets its update interval, fastest interval
 * and priority. Fixes arrive through continuous updates, started by getLastKnownLocation(false),
 * or through a one-shot last-location query. Both paths go through updateLocation, which filters
 * each fix and posts it to the shared LiveData.
 */
package es.mellania.widget.presentation

import android.annotation.SuppressLint
import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.quadevio.android.core.data.location.CoreDataLocation
import com.quadevio.android.core.data.map.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class LocationProviderViewModel :
    ViewModel(),
    KoinComponent {

    private val _locationLiveData: MutableLiveData<LatLng> =
        MutableLiveData()
    /**
     * Read-only view of the backing LiveData, so only this class can publish positions.
     */
    val locationLivaData: LiveData<LatLng> = _locationLiveData

    private val location: CoreDataLocation by inject()

    init {
        // Runs in viewModelScope, so collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            location.locationFlow.collect {
                when (it) {
                    is Either.Right -> it.b.updateLocation()
                    is Either.Left -> Log.e("CORREOS_APP", "Location failure")
                }
            }
        }
        // 900000 ms is 15 minutes between updates; the fastest interval of 60000 ms accepts fixes
        // as often as once a minute.
        location.interval = 900000L
        location.fastestInterval = 60000L
        location.priority = CoreDataLocation.Priority.PRIORITY_BALANCED_POWER_ACCURACY
    }

    override fun onCleared() {
        stopLocationUpdates()
    }

    /**
     * The lint check is suppressed, so callers must hold location permission before calling.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(oneTime: Boolean = true) {
        if (oneTime) {
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = location.getLastLocation()) {
                    is Either.Right -> {
                        Log.d(
                            "CORREOS_APP",
                            "Last location accuracy = ${result.b.accuracy}",
                        )
                        result.b.updateLocation()
                    }

                    is Either.Left -> Log.e("CORREOS_APP", "Last location failure.")
                }
            }
        } else {
            // Fixes from these updates reach the LiveData through the flow collected in init.
            location.startLocationUpdates()
        }
    }

    fun stopLocationUpdates() {
        location.stopLocationUpdates()
    }

    // Publishes the position only when latitude or longitude differs from the current value.
    private fun Location?.updateLocation() {
        // Zero latitude or longitude is dropped, and so is a fix equal to the current value:
        // from (40.4, -3.7), (40.4, -3.6) is published. With no current value, both
        // comparisons pass.
        if (this != null &&
            latitude != 0.0 &&
            longitude != 0.0 &&
            (latitude != _locationLiveData.value?.latitude ||
                longitude != _locationLiveData.value?.longitude)
        ) {
            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            _locationLiveData.postValue(LatLng(latitude, longitude))
            Log.d(
                "CORREOS_APP",
                "Location = $latitude, $longitude",
            )
        }
    }
}
