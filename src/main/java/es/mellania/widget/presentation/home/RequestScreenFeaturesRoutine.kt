/*
 * Builds a point-of-interest request from the given coordinate and runs the closest-items use
 * case. The failure callback then clears the view model's features, and the success callback
 * orders and publishes them.
 */
package es.mellania.widget.presentation.home

import location.PoiRequest
import app.common.result.fold as onResult
import com.quadevio.android.core.data.map.model.LatLng

class RequestScreenFeaturesRoutine(val viewModel: HomeViewModel, val latLng: LatLng) {

    suspend operator fun invoke() {
        val poiRequest = PoiRequest(latLng.latitude, latLng.longitude, 20)
        viewModel.getClosestItemsUseCase.execute(poiRequest).onResult(
            RequestScreenFeaturesOnFailure(this),
            RequestScreenFeaturesOnSuccess(this)
        )
    }
}
