package es.mellania.widget.presentation.search

import app.ui.visibility.show
import es.mellania.widget.R
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.customviews.search.SearchView
import java.util.Locale

class SearchTextChangeHandler(private val searchFragment: SearchFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        // For empty text, the recent-searches title and clear button are shown only with no search
        // mode or CUSTOMS, and the search view collapses.
        if (it.isEmpty()) {
            val hideLabel = searchFragment.args.searchConfig.searchMode == null || searchFragment.args.searchConfig.searchMode == SearchMode.CUSTOMS
            searchFragment.view?.findViewById<SearchView>(R.id.search)
                ?.binding?.recentSearchesTitle?.show(hideLabel)

            val hideBtn = searchFragment.args.searchConfig.searchMode == null || searchFragment.args.searchConfig.searchMode == SearchMode.CUSTOMS
            searchFragment.view
                ?.findViewById<SearchView>(R.id.search)
                ?.binding?.cleanRecentSearches?.show(hideBtn)

            // Requires the activity to be a BaseActivity. A missing preference or any value other
            // than "true" gives false.
            searchFragment.viewModel.setSessionActive((searchFragment.activity as BaseActivity).preferences().getString("sessionActive", "false")?.toBoolean() ?: false)
            searchFragment.view?.findViewById<SearchView>(R.id.search)?.setExpanded(false)
        } else {
            searchFragment.searchText = it
            searchFragment.filterSuggestions(it.lowercase(Locale.getDefault()))
        }
        // This runs after both branches, so every change, empty text included, stores the text and
        // filters with its lowercased form.
        searchFragment.searchText = it
        searchFragment.filterSuggestions(it.lowercase(Locale.getDefault()))
    }
}
