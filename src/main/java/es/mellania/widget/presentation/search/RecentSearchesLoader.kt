package es.mellania.widget.presentation.search

import android.util.Log
import app.error.SearchFilter
import app.searches.usecase.GetSearches
import core.functional.Result

class RecentSearchesLoader(private val model: SearchViewModel) {
    fun load(){
        when (val result = model.getSearches.run(GetSearches.SearchListParams(model.searchTypes))){
            is Result.Success -> {
                // The success value must be non-null, or !! throws here.
                Log.d("PARCEL_APP", result.value!!.size.toString())
                model.showRecentSearches(result.value)
            }
            is Result.Failure -> {
                // The failure value is cast to SearchFilter; any other type throws
                // ClassCastException.
                Log.e("PARCEL_APP", (result.value as SearchFilter).value.toString())
                model.handleGetSearchesError(Exception((result.value as SearchFilter).value))
            }
        }
    }
}
