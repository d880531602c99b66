/*
 * Observes the recent-searches list, stores it on the fragment, and then either resets the
 * background or fills the list with a RecentsAdapter. The list is drawn only when it is non-empty
 * and the search mode is null or CUSTOMS; any other mode only resets the background and ends
 * loading. Every emission ends by collapsing the SearchView.
 */
package es.mellania.widget.presentation.search

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.mellania.widget.utils.shouldBeUppercased
import app.search.RecentsAdapter
import app.search.suggestions.SuggestionActionHandler
import es.mellania.widget.R
import es.mellania.widget.domain.SuggestionAddress
import es.mellania.widget.presentation.customviews.search.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

class SuggestionsObserver(val searchFragment: SearchFragment) : Observer<List<SuggestionAddress>> {
    override fun onChanged(value: List<SuggestionAddress>) {
        // Stored before any view access, so the fragment keeps the latest list even when its view
        // is null.
        searchFragment.listadoRecientes = value
        searchFragment.view?.findViewById<SearchView>(R.id.search)?.setVisibleState(false)
        if (value.isEmpty() || (searchFragment.args.searchModel.searchMode != null && searchFragment.args.searchModel.searchMode != SearchMode.CUSTOMS)) {
            searchFragment.requireView().findViewById<MotionLayout>(R.id.root_search)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        searchFragment.requireView().findViewById<MotionLayout>(R.id.root_search).context,
                        R.color.color_background
                    )
                )
            searchFragment.view?.findViewById<SearchView>(R.id.search)?.setLoading(false)
        } else {
            searchFragment.view?.findViewById<SearchView>(R.id.search)?.setLoading(false)
            searchFragment.view?.findViewById<SearchView>(R.id.search)?.let { searchView ->
                val isXmasCampaign =
                    searchFragment.viewModel.configInteractor.configRepository.getValue("xmas_campaign", false)
                val isCustoms = searchFragment.args.searchModel.searchMode == SearchMode.CUSTOMS
                val itemPressed = SuggestionClickAction(this)
                val itemDeleted = SuggestionDeleteAction(this)
                val recentSearches = searchView.binding.recentSearches
                recentSearches.layoutManager =
                    LinearLayoutManager(recentSearches.context, RecyclerView.VERTICAL, false)
                // In customs mode only entries whose text passes isEmptyText() are listed
                val items = if (isCustoms) {
                    value.filter { it.text.toString().shouldBeUppercased() }
                } else {
                    value
                }
                // The handler gets the unfiltered value while the adapter lists items. For
                // example, in CUSTOMS mode with three entries of which one passes
                // shouldBeUppercased, the adapter shows one row and the handler holds all three.
                val actionHandler =
                    SuggestionActionHandler(value, isCustoms, itemPressed, itemDeleted, isXmasCampaign)
                recentSearches.adapter =
                    RecentsAdapter(items, actionHandler, recentSearches.context, isXmasCampaign)
            }
        }
        searchFragment.view?.findViewById<SearchView>(R.id.search)?.setExpanded(false)
    }
}
