package app.shipment.form.watchers

import app.error.SearchFilter
import base.result.Result2
import es.mellania.widget.domain.usecases.locations.GetLocationCitiesByPostalCode

class DirectionsViewModel(
    private val getLocationCitiesByPostalCode: GetLocationCitiesByPostalCode,
) {
    private suspend fun getCityByPostalCode(postalCode: String) {
        when (val locationCitiesResponse = getLocationCitiesByPostalCode.run(GetLocationCitiesByPostalCode.PostalCodeParams(postalCode, null))) {
            is Result2.Success -> {
                val data = locationCitiesResponse.data
                // An empty city list is reported as the same Failure as a failed call, so
                // observers cannot tell the two apart.
                if (data.isEmpty()) {
                    locationCitiesResult.value = app.widget.core.presentation.state.Result2.Failure(SearchFilter.WeekFilter)
                } else {
                    locationCitiesResult.value = app.widget.core.presentation.state.Result2.Success(data)
                }
            }

            is Result2.Failure -> {
                locationCitiesResult.value = app.widget.core.presentation.state.Result2.Failure(searchFilter =  SearchFilter.WeekFilter)
            }
        }
    }
}
