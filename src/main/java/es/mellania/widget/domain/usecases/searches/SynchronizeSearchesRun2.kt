/*
 * Turns the recent entries of an optional SyncRecentsRequestService into SearchRequest objects
 * tagged with the given user id. It saves them through the repository of the injected SyncSearches
 * and, on success, returns the same entries as SuggestionAddressSharedPreferences. A failed save
 * becomes a Left with a new Failure.NamedFilter.
 */
package es.mellania.widget.domain.usecases.searches

import app.error.SearchFilter as Failure
import app.searches.usecase.SyncSearches
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.model.searches.SearchRequest
import es.mellania.widget.domain.profile.SyncRecentsRequestService
import arrow.core.Either as Result2

class SynchronizeSearchesRun2(
    private val syncSearches: SyncSearches,
    private val params: SyncRecentsRequestService?
) : (String) -> Result2<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {

    override fun invoke(userId: String): Result2<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
        val termList = arrayListOf<SearchRequest>()
        // With a null service or null recents the list stays empty, and that empty list is still
        // passed to saveSearches.
        params?.recents?.forEach {
            termList.add(SearchRequest(it.text, userId, it.magicKey, it.type))
        }
        return when (val result = syncSearches.searchesRepository.saveSearches(termList)) {
            is Result2.Left -> Result2.Left(Failure.NamedFilter())
            is Result2.Right -> {
                result.b
                Result2.Right(termList.map {
                    SuggestionAddressSharedPreferences(
                        text = it.text ?: "",
                        magicKey = it.magicKey ?: "",
                        type = it.type
                    )
                })
            }
        }
    }
}
