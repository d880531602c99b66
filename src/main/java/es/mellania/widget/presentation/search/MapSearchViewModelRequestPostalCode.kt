/*
 * Loads the areas for a postal code and cuts each one out of the view model's current polygon as a
 * hole, keeping the Google and Huawei map options in step. On success it clears the old holes,
 * builds one polygon per area, copies its points in as holes, applies the fill and stroke colors
 * and posts the polygon. On failure it posts an error event. Either way, loading is cleared
 * afterwards on the main thread.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.appointment.date.Event2
import app.common.result.Result2
import com.quadevio.android.core.data.map.model.LatLng
import app.map.model.PolygonOptionsWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import map.extensions.fromGoogleLatLng
import map.extensions.fromHuaweiLatLng

class MapSearchViewModelRequestPostalCode(
    private val viewModel: MapSearchViewModel,
    private val code: String,
    private val fillColor: Int,
    private val strokeColor: Int
) {

    suspend fun invokeSuspend() {
        // The lookup runs in viewModelScope, and this call suspends until its result arrives.
        val response = viewModel.viewModelScope.async {
            viewModel.getPostalCodeAreas(code)
        }
        when (val result = response.await()) {
            is Result2.Success -> {
                val currentPolygon = viewModel.currentPolygon()
                // Old holes are removed first so that holes from an earlier code don't remain.
                currentPolygon.googleOptions?.holes?.clear()
                currentPolygon.huaweiOptions?.holes?.clear()

                // Un polígono por cada área recibida
                val areaPolygons = ArrayList<PolygonOptionsWrapper>()
                result.value.forEach { area ->
                    val areaPolygon = PolygonOptionsWrapper(viewModel.mapProvider)
                    area.coordinates.forEach { pair ->
                        val point = LatLng(pair.first.toDouble(), pair.second!!.toDouble())
                        areaPolygon.googleOptions?.add(point.toGmsLatLng())
                        areaPolygon.huaweiOptions?.add(point.toHmsLatLng())
                    }
                    areaPolygons.add(areaPolygon)
                }

                // Cada área se añade como hueco del polígono actual
                areaPolygons.forEach { areaPolygon ->
                    val points = areaPolygon.googleOptions?.points?.map { fromGoogleLatLng(it) }
                        ?: areaPolygon.huaweiOptions?.points?.map { fromHuaweiLatLng(it) }
                    if (points != null) {
                        val polygon = viewModel.currentPolygon()
                        polygon.googleOptions?.addHole(points.map { it.toGmsLatLng() })
                        polygon.huaweiOptions?.addHole(points.map { it.toHmsLatLng() })
                    }
                }

                val polygonLiveData = viewModel.polygonLiveData
                val polygon = viewModel.currentPolygon()
                polygon.googleOptions?.fillColor(fillColor)
                polygon.huaweiOptions?.fillColor(fillColor)
                polygon.googleOptions?.strokeColor(strokeColor)
                polygon.huaweiOptions?.strokeColor(strokeColor)
                // postValue lets this run off the main thread, and observers receive the polygon
                // later on the main thread.
                polygonLiveData.postValue(polygon)
            }

            is Result2.Failure -> {
                val exception = result.error
                viewModel.eventLiveData.postValue(
                    Event2(MapEvent.ErrorPostalCode(
                        exception.localizedMessage ?: "Error al acceder a los datos"
                    ))
                )
            }
        }

        // This runs after both branches, so loading ends whether the request succeeded or failed.
        withContext(Dispatchers.Main) {
            PostalCodeClearLoading(PostalCodeRequestBlock(viewModel, code))()
        }
    }

}
