/*
 * Reads the stored "coachmarkSearch" entry through the view model's persistence use case and
 * publishes on coachmarkSearchSeen whether the coachmark was already seen; an empty entry also
 * starts saving it, and read failures go to handleCoachmarkSearchError.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CoachmarkSearchAction(private val model: SearchViewModel){
    suspend fun invoke(){
        val response = model.viewModelScope.async { model.getFromPersistenceUseCase.execute("coachmarkSearch") }.await()
        response.fold(model::handleCoachmarkSearchError){
            // Nothing stored yet: the coachmark has not been seen, so remember it now
            if (it.isEmpty()) {
                model.coachmarkSearchSeen.postValue(false)
                // The save runs on the IO dispatcher without being awaited, so invoke returns
                // before it finishes.
                model.viewModelScope.launch(Dispatchers.IO) { model.saveCoachmarkSearch() }
            } else {
                model.coachmarkSearchSeen.postValue(true)
            }
        }
    }
}
