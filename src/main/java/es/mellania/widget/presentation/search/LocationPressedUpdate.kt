package es.mellania.widget.presentation.search

import android.location.Location

import com.quadevio.android.core.data.map.model.LatLng

import core.result.Result2

import core.location.error.LocationError

/**
 * Class to obtain the user's updated position when pressing the location button
 * @param viewModel -> MapSearchViewModel
 */
internal class LocationPressedUpdate(
    private val viewModel: MapSearchViewModel,
) {
    suspend operator fun invoke() {
        val location = viewModel.locationData.a()
        // Only a Success result updates positionLiveData; on Failure nothing is published.
        // Exceptions from locationData.a() propagate to the caller.
        when (location) {
            is Result2.Success -> {
                val latitude = (location as Result2.Success<Location>).b.latitude
                val longitude = location.b.longitude

                viewModel.positionLiveData.m(LatLng(
                    latitude = latitude,
                    longitude = longitude
                ))
            }

            is Result2.Failure -> {
                (location as Result2.Failure<LocationError>).b
            }
        }
    }
}
