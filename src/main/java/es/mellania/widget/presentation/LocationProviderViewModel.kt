package es.mellania.widget.presentation

import android.annotation.SuppressLint
import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import com.quadevio.android.core.data.location.CoreDataLocation
import com.quadevio.android.core.data.map.model.LatLng
import d0.a.n0
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import v.j.b.e
import v.r.a0
import v.r.l0
import w.b.a

class LocationProviderViewModel :
    l0(),
    KoinComponent {

    private val _locationLiveData: a0<LatLng> =
        a0()
    val locationLivaData: LiveData<LatLng> = _locationLiveData

    private val location: CoreDataLocation by inject()

    init {
        e.P(this).launch(n0.b) {
            location.locationFlow.collect {
                when (it) {
                    is a.c -> it.b.updateLocation()
                    is a.b -> Log.e("CORREOS_APP", "Location failure")
                }
            }
        }
        // The fastest interval is one fifteenth of the regular interval (900000 / 60000 = 15).
        location.interval = 900000L
        location.fastestInterval = 60000L
        location.priority = CoreDataLocation.Priority.PRIORITY_BALANCED_POWER_ACCURACY
    }

    override fun b() {
        // Ends any updates still running from getLastKnownLocation(false).
        stopLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(oneTime: Boolean = true) {
        // true reads the last location once. false starts repeated updates that run until
        // stopLocationUpdates is called.
        if (oneTime) {
            e.P(this).launch(n0.b) {
                when (val result = location.lastLocation()) {
                    is a.c -> {
                        Log.d(
                            "CORREOS_APP",
                            "Last location accuracy = ${result.b.accuracy}",
                        )
                        result.b.updateLocation()
                    }

                    is a.b -> Log.e("CORREOS_APP", "Last location failure.")
                }
            }
        } else {
            location.requestLocationUpdates()
        }
    }

    fun stopLocationUpdates() {
        location.stopLocationUpdates()
    }

    // Publishes the position only when both latitude and longitude differ from the current value.
    private fun Location?.updateLocation() {
        // Zero latitude or longitude is dropped, and so is a fix that shares either coordinate
        // with the current value: from (40.4, -3.7), (40.4, -3.6) is not published. With no
        // current value, both comparisons pass.
        if (this != null &&
            latitude != 0.0 &&
            longitude != 0.0 &&
            latitude != _locationLiveData.d()?.latitude &&
            longitude != _locationLiveData.d()?.longitude
        ) {
            _locationLiveData.m(LatLng(latitude, longitude))
            Log.d(
                "CORREOS_APP",
                "Location = $latitude, $longitude",
            )
        }
    }
}
