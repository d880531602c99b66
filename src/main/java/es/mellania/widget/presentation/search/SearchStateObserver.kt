/*
 * Reacts to Boolean LiveData values on the search screen, with fieldId choosing what each value
 * drives: 0 expands or collapses the SearchView, and 1 shows the scanner coachmark or hides it.
 * Views are looked up on the fragment again on every change. Each value is cast to Boolean, so
 * observing any other type fails with ClassCastException.
 */
package es.mellania.widget.presentation.search

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import app.nav.setCornerRadiusAndTint
import app.nav.startScanAnimation
import com.google.android.material.textview.MaterialTextView
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.search.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

class SearchStateObserver<T>(
    private val fieldId: Int,
    searchFragment: SearchFragment
) : Observer<T> {

    private val searchFragment = searchFragment

    override fun onChanged(it: T) {
        // Any fieldId other than 0 or 1 falls to the else branch and throws NullPointerException
        // on the first emitted value.
        when (fieldId) {
            EXPANDED -> {
                val hiddenSuggestionsBox = it as Boolean
                if (hiddenSuggestionsBox)
                    // Uses view?, so a value that arrives after the fragment's view is destroyed
                    // is ignored here.
                    searchFragment.view?.findViewById<SearchView>(R.id.search)?.setExpanded(true)
                else
                    searchFragment.view?.findViewById<SearchView>(R.id.search)?.setExpanded(false)
            }
            COACHMARK -> {
                val coachMarkHidden = it as Boolean
                // The coachmark shows only when it is not hidden and the args carry no search
                // mode; otherwise hideCoachmark runs. This branch calls requireView, which throws
                // if the view is gone.
                if (!coachMarkHidden && searchFragment.args.searchModel.searchMode == null){
                    val coachmarkBackground =
                        searchFragment.requireView().findViewById<View>(R.id.coachmark_background_search)
                    coachmarkBackground.visibility = View.VISIBLE

                    val coachmarkText =
                        searchFragment.requireView().findViewById<MaterialTextView>(R.id.coachmark_scanner_text_search)
                    coachmarkText.visibility = View.VISIBLE

                    val coachmarkTextView =
                        searchFragment.requireView().findViewById<MaterialTextView>(R.id.coachmark_scanner_text_search)
                    val tint = ColorStateList.valueOf(
                        ContextCompat.getColor(searchFragment.requireContext(), R.color.color_primary)
                    )
                    coachmarkTextView.setCornerRadiusAndTint(topRight = 0f, tint = tint)

                    val scanView = searchFragment.requireView().findViewById<ImageView>(R.id.ivScan_search)
                    scanView.startScanAnimation()

                } else {
                    searchFragment.hideCoachmark()
                }
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        /**
         * These are private, so code outside this class passes the raw values 0 and 1 to the
         * constructor.
         */
        private const val EXPANDED = 0
        private const val COACHMARK = 1
    }
}
