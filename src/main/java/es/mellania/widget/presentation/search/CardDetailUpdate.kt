package es.mellania.widget.presentation.search

import android.location.Location

import com.quadevio.android.core.data.map.model.LatLng

import arrow.core.Either

import com.quadevio.android.core.data.location.error.LocationError

/**
 * Class to build the feature of the selected card and publish it
 * @param viewModel -> MapSearchViewModel
 * @param addressInitState -> Boolean, true if the feature is created without a position
 * @param markerTag -> String?, tag of the marker
 * @param title -> String?, title used for creating the feature
 * @param isLocationEnabled -> Boolean, true if the location is enabled
 * @param officeSearch -> Boolean, true if the search is an office search
 * @param researchPosition -> LatLng?, position used when the device location is not requested
 */
internal class CardDetailUpdate(
    private val viewModel: MapSearchViewModel,
    private val addressInitState: Boolean,
    private val markerTag: String?,
    private val title: String,
    private val isLocationEnabled: Boolean,
    private val officeSearch: Boolean,
    private val researchPosition: LatLng?,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // Branch order matters: addressInitState wins even when location is enabled, so the
            // feature gets no coordinates.
            when {
                // In every branch, featureLiveData is updated only when createFeature returns
                // non-null.
                addressInitState -> viewModel.createFeature(
                    markerTag,
                    null,
                    null,
                    title,
                )?.let { featureLiveData.postValue(it) }

                (!isLocationEnabled || officeSearch) -> {
                    // A null researchPosition yields null coordinates instead of failing.
                    val lat = researchPosition?.latitude
                    val lng = researchPosition?.longitude

                    createFeature(
                        markerTag,
                        lat,
                        lng,
                        title,
                    )?.let { featureLiveData.postValue(it) }
                }

                else -> try {
                    // The device location is requested only when location is enabled and this is
                    // not an office search.
                    when (val location = locationData.getLastLocation()) {
                        is Either.Right -> {
                            val latitude = (location as Either.Right<Location>).b.latitude
                            val longitude = location.b.longitude
                            createFeature(
                                markerTag,
                                latitude,
                                longitude,
                                title,
                            )?.let { featureLiveData.postValue(it) }
                        }

                        is Either.Left -> {
                            (location as Either.Left<LocationError>).a
                            // A location failure still publishes the feature, just without
                            // coordinates.
                            createFeature(
                                markerTag,
                                null,
                                null,
                                title,
                            )?.let { featureLiveData.postValue(it) }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception also falls back to a feature without coordinates, so the card
                    // is still published.
                    createFeature(
                        markerTag,
                        null,
                        null,
                        title,
                    )?.let { featureLiveData.postValue(it) }
                }
            }
        }
    }
}
