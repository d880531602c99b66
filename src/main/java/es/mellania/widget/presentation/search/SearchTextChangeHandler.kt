/*
 * Updates the search screen as the query text changes. Clearing the text restores the
 * recent-searches header, reinitializes the view model with the stored session flag and collapses
 * the SearchView. The text is stored on the fragment and recent searches are filtered by its
 * lowercased form.
 */
package es.mellania.widget.presentation.search

import app.shared.core.presentation.extensions.view.show
import es.mellania.widget.R
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.customviews.search.SearchView
import java.util.Locale

class SearchTextChangeHandler(private val searchFragment: SearchFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it.isEmpty()) {
            // Evaluates to true, and so shows the views, only when the search mode is null or
            // CUSTOMS.
            val hideLabel = searchFragment.args.searchModel.searchMode == null || searchFragment.args.searchModel.searchMode == SearchMode.CUSTOMS
            searchFragment.view?.findViewById<SearchView>(R.id.search)
                ?.binding?.recentSearchesTitle?.show(hideLabel)

            val hideBtn = searchFragment.args.searchModel.searchMode == null || searchFragment.args.searchModel.searchMode == SearchMode.CUSTOMS
            searchFragment.view
                ?.findViewById<SearchView>(R.id.search)
                ?.binding?.cleanRecentSearches?.show(hideBtn)

            // toBoolean returns true only for "true" in any case, so a missing or different value
            // initializes with false; the cast throws if the activity is not a BaseActivity.
            searchFragment.viewModel.init((searchFragment.activity as BaseActivity).sharedPreferences.getString("sessionActive", "false")?.toBoolean() ?: false)
            searchFragment.view?.findViewById<SearchView>(R.id.search)?.setExpanded(false)
        } else {
            searchFragment.searchText = it
            searchFragment.filterRecentSearches(it.lowercase(Locale.getDefault()))
        }
        searchFragment.searchText = it
        searchFragment.filterRecentSearches(it.lowercase(Locale.getDefault()))
    }
}
