/*
 * Fetches address suggestions for the search text through the view model's suggestion use case and
 * awaits the result. A failure is passed to RequestSuggestionsErrorHandler. On success, each
 * suggestion's text is rebuilt word by word, with matching words in bold and in boldTextColor. The
 * list is then published to addressSuggestions after loading is cleared.
 */
package es.mellania.widget.presentation.search

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.SuggestionAddress
import kotlinx.coroutines.async

internal suspend fun SearchViewModel.requestAddressSuggestions(
    searchText: String,
    boldTextColor: Int
) {
    viewModelScope.async {
        getSuggestionUseCase.execute(searchText)
    }.await().fold(
        RequestSuggestionsErrorHandler(this),
        { data: List<SuggestionAddress> ->
            loading.value = false
            val suggestions = data.map { item ->
                val searchTermWords =
                    searchText.split("""[ _.,!"'/$]""".toRegex())
                        .filter { it.isNotBlank() }
                val itemWords =
                    item.text.split("""[ _.,!"'/$]""".toRegex())
                        .filter { it.isNotBlank() }
                // Words of the suggestion that appear in the search text are highlighted
                val spans = itemWords.map {
                    // The trailing space keeps words apart after concatenation; the spans stop
                    // before it.
                    val spannable = SpannableString("$it ")
                    if (searchTermWords.any { term -> term.contains(it.trim(), ignoreCase = true) } ||
                        searchTermWords.any { term -> term.contains(it, ignoreCase = true) }
                    ) {
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            it.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            ForegroundColorSpan(boldTextColor),
                            0,
                            it.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    spannable
                }
                // Overwrites the suggestion's text in place. Separators become single spaces, so
                // "Calle Mayor, 5" becomes "Calle Mayor 5 ".
                item.text = TextUtils.concat(*spans.toTypedArray())
                item
            }
            addressSuggestions.value = suggestions
        }
    )
}
