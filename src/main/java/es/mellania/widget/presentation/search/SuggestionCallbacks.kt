/*
 * Observes suggestion lists and redraws the SearchView for each one. An empty list resets the root
 * background, ends loading and shows the no-suggestion state. A non-empty list hides the
 * recent-searches header and the clear button, shows the list and collapses the view. The list
 * then gets a new vertical LinearLayoutManager and a SuggestionsAdapter whose select handler holds
 * the same list and both listeners.
 */
package es.mellania.widget.presentation.search

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.SuggestionsAdapter
import app.search.suggestions.SuggestionSelectHandler
import app.ui.helpers.invokeWithListener
import app.shared.core.presentation.extensions.view.show
import es.mellania.widget.R
import es.mellania.widget.domain.SuggestionAddress
import es.mellania.widget.presentation.customviews.search.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

class SuggestionCallbacks(val searchFragment: SearchFragment) :
    Observer<List<SuggestionAddress>> {

    override fun onChanged(value: List<SuggestionAddress>) {
        searchFragment.view?.findViewById<SearchView>(R.id.search)?.setVisibleState(false)

        if (value.isEmpty()) {
            // requireView throws if the fragment's view is gone, while the view? calls elsewhere
            // in this method simply skip.
            searchFragment.requireView().findViewById<MotionLayout>(R.id.root_search)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        searchFragment.requireView().findViewById<MotionLayout>(R.id.root_search).context,
                        R.color.color_background
                    )
                )

            searchFragment.view?.findViewById<SearchView>(R.id.search)?.setLoading(false)
            searchFragment.setNoSuggestionDescription()
            "0a2d76d79ef7428e25164a11cc0d0f3e".invokeWithListener(searchFragment.tracker())
        } else {
            searchFragment.view
                ?.findViewById<SearchView>(R.id.search)?.binding?.recentSearchesTitle?.show(false)
            searchFragment.view
                ?.findViewById<SearchView>(R.id.search)?.binding?.cleanRecentSearches?.show(false)
            searchFragment.view?.findViewById<SearchView>(R.id.search)?.binding?.recentSearches?.show(
                true
            )

            searchFragment.view?.findViewById<SearchView>(R.id.search)?.setExpanded(false)


            // The layout manager and adapter are replaced on every non-empty emission, so the list
            // shows only the latest value.
            searchFragment.view?.findViewById<SearchView>(R.id.search)?.let { searchView ->
                val itemPressed = SuggestionSelectedListener(this)
                val itemDeleted = SuggestionNoOpListener
                val recentSearches = searchView.binding.recentSearches
                recentSearches.layoutManager =
                    LinearLayoutManager(recentSearches.context, RecyclerView.VERTICAL, false)
                val selectHandler = SuggestionSelectHandler(value, itemPressed, itemDeleted)
                recentSearches.adapter = SuggestionsAdapter(value, selectHandler)
            }
        }
    }
}
