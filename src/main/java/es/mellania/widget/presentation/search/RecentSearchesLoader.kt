/*
 * Loads recent searches for model.searchTypes synchronously through getSearches, storing them with
 * setRecents or routing a failure to the delete-all error handler.
 */
package es.mellania.widget.presentation.search

import android.util.Log
import app.error.SearchFilter
import app.searches.usecase.GetSearches
import arrow.core.Either

class RecentSearchesLoader(private val model: SearchViewModel) {
    fun load(){
        when (val result = model.getSearches.run(GetSearches.SearchListParams(model.searchTypes))){
            is Either.Right -> {
                // Only the count is logged; the list itself goes to setRecents.
                Log.d("PARCEL_APP", result.b!!.size.toString())
                model.setRecents(result.b)
            }
            is Either.Left -> {
                Log.e("PARCEL_APP", (result.a as SearchFilter).value.toString())
                // The SearchFilter value is wrapped in an Exception for the handler.
                model.handleDeleteAllRecentSearchesError(Exception((result.a as SearchFilter).value))
            }
        }
    }
}
