/*
 * Handles a submitted query by choosing which search the fragment's view model runs, each one
 * wrapped in executeNetOp. A query that passes shouldBeUppercased with no search mode, or any
 * query in CUSTOMS mode, goes to searchKeywordCustoms. Other text that is non-blank and not a
 * valid URL goes to searchKeyword; blank or URL text instead ends loading and shows the
 * no-suggestion state. Every query is tracked as an analytics action.
 */
package es.mellania.widget.presentation.search

import android.webkit.URLUtil
import es.mellania.widget.utils.shouldBeUppercased
import app.ui.helpers.invokeWithListener
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.search.SearchView
import androidx.core.content.ContextCompat

class SearchSubmitHandler(private val searchFragment: SearchFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        // With no search mode the second argument evaluates to false, while in the CUSTOMS branch
        // below it evaluates to true.
        if (it.shouldBeUppercased() && searchFragment.args.searchModel.searchMode == null) {
            searchFragment.executeNetOp {
                searchFragment.viewModel.searchKeywordCustoms(
                    it,
                    searchFragment.args.searchModel.searchMode == SearchMode.CUSTOMS
                )
            }
        } else {
            when (searchFragment.args.searchModel.searchMode) {
                SearchMode.CUSTOMS -> {
                    searchFragment.executeNetOp {
                        searchFragment.viewModel.searchKeywordCustoms(
                            it,
                            searchFragment.args.searchModel.searchMode == SearchMode.CUSTOMS
                        )
                    }
                }
                else -> {
                    if (it.isNotBlank() && !URLUtil.isValidUrl(it))
                        searchFragment.executeNetOp {
                            searchFragment.viewModel.searchKeyword(
                                it,
                                ContextCompat.getColor(
                                    searchFragment.requireContext(),
                                    R.color.color_on_background
                                )
                            )
                        }
                    else {
                        searchFragment.view?.findViewById<SearchView>(R.id.search)?.setLoading(false)
                        searchFragment.setNoSuggestionDescription()
                        "0a2d76d79ef7428e25164a11cc0d0f3e".invokeWithListener(searchFragment.tracker())
                    }
                }
            }
        }
        // Runs after every branch, including the no-search path, and sends the raw query as the
        // keyword.
        searchFragment.viewModel.analyticsTracker.trackAction("buscar", listOf("keyword" to it))
    }
}
