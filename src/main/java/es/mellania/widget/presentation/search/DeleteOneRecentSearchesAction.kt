/*
 * Deletes one recent search through the view model's use case, then maps the returned data with
 * mapRecents, clears loading and posts the new list; failures go to
 * DeleteOneRecentSearchesErrorHandler.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import kotlinx.coroutines.async

class DeleteOneRecentSearchesAction(private val model: SearchViewModel, private val recentSharedPreference: SuggestionAddressSharedPreferences){
    suspend fun invoke(){
        val response = model.viewModelScope.async { model.deleteRecentSearchUseCase.execute(recentSharedPreference) }.await()
        response.fold(
                DeleteOneRecentSearchesErrorHandler(model)
                ){
            val recentsResult = model.mapRecents(it)
            // Loading is cleared just before the refreshed list is posted.
            model.loading.postValue(false)
            model.recentSearches.postValue(recentsResult)
        }
    }
}
