/*
 * Looks up the cities for a postal code on the view model's coroutine scope and writes the outcome
 * to a LiveData that the screen observes. A non-empty list becomes a success. An empty list and a
 * failed lookup both become the same error value, so observers cannot tell "no cities" from
 * "lookup failed".
 */
package app.shipment.form.watchers

import app.error.SearchFilter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.masterdata.data.SessionStore
import app.result.Result2
import arrow.core.Either
import es.mellania.widget.domain.model.LocationCity
import es.mellania.widget.domain.usecases.locations.GetLocationCitiesByPostalCode

class DirectionsViewModel(
    private val getLocationCitiesByPostalCode: GetLocationCitiesByPostalCode,
    /** The session's master data (countries and their dial prefixes) for the forms. */
    val repository: SessionStore,
) : ViewModel() {
    /**
     * Holds only the latest outcome: each finished lookup overwrites it, and it stays unset until
     * the first one completes.
     */
    val locationCitiesResult = MutableLiveData<Result2<List<LocationCity>>>()

    /**
     * Returns the launched Job. The coroutine runs on viewModelScope, so it is cancelled when the
     * view model is cleared and its result is then never written.
     */
    fun getCityByPostalCode(postalCode: String) = viewModelScope.launch {
        when (val locationCitiesResponse = getLocationCitiesByPostalCode.run(GetLocationCitiesByPostalCode.PostalCodeParams(postalCode))) {
            is Either.Right -> {
                val data = locationCitiesResponse.b
                // A postal code that matches no cities gives an empty Right, which is reported as
                // an error here rather than as an empty success.
                if (data.isEmpty()) {
                    locationCitiesResult.value = Result2.Error(SearchFilter.WeekFilter)
                } else {
                    locationCitiesResult.value = Result2.Success(data)
                }
            }

            is Either.Left -> {
                locationCitiesResult.value = Result2.Error(SearchFilter.WeekFilter)
            }
        }
    }
}
