package es.mellania.widget.presentation.search

import android.location.Location

import com.quadevio.android.core.data.map.model.LatLng

import arrow.core.Either

import com.quadevio.android.core.data.location.error.LocationError

/**
 * Class to obtain the user's updated position when pressing the location button
 * @param viewModel -> MapSearchViewModel
 */
internal class LocationPressedUpdate(
    private val viewModel: MapSearchViewModel,
) {
    suspend operator fun invoke() {
        val location = viewModel.locationData.getLastLocation()
        // Only a Success result updates positionLiveData; on Failure nothing is published.
        // Exceptions from locationData.getLastLocation() propagate to the caller.
        when (location) {
            is Either.Right -> {
                val latitude = (location as Either.Right<Location>).b.latitude
                val longitude = location.b.longitude

                viewModel.positionLiveData.postValue(LatLng(
                    latitude = latitude,
                    longitude = longitude
                ))
            }

            is Either.Left -> {
                (location as Either.Left<LocationError>).a
            }
        }
    }
}
