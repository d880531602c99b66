/*
 * Wraps an inflated search layout: the nested Binding looks up its views once, and the public
 * setters change their visibility or text. Several setters touch the same views, so the last call
 * wins. setSearchLoading and showDescriptionHelpLayout both set the list's visibility, and
 * setSearchLoading and setVisibleState both set the description's.
 */
package es.mellania.widget.presentation.customviews.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.mellania.widget.R

/**
 * Campo del buscador con su lista de búsquedas recientes o sugerencias y el texto que se muestra
 * cuando no hay resultados.
 */
class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Each property is a required view of view_search, so a missing id fails when the Binding is
     * built.
     */
    class Binding(root: View) {
        @JvmField val searchField: AppCompatEditText = root.findViewById(R.id.et_search)
        @JvmField val clean: ImageView = root.findViewById(R.id.iv_clean_search)
        @JvmField val progress: ProgressBar = root.findViewById(R.id.pb_search)
        @JvmField val recentSearchesTitle: TextView = root.findViewById(R.id.tv_recent_title_search)
        @JvmField val cleanRecentSearches: TextView = root.findViewById(R.id.tv_clean_recents_search)
        @JvmField val description: TextView = root.findViewById(R.id.tv_description_search)
        @JvmField val help: TextView = root.findViewById(R.id.tv_help_search)
        @JvmField val recentSearches: RecyclerView = root.findViewById(R.id.rv_recent_searches)
    }

    @JvmField val binding: Binding

    init {
        orientation = VERTICAL
        // Attaching to this layout must come before the Binding, which searches this view's
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true)
        binding = Binding(this)
        // Without a layout manager the recent-searches list shows nothing.
        binding.recentSearches.layoutManager = LinearLayoutManager(context)
    }

    fun setHint(hint: String) {
        binding.searchField.hint = hint
    }

    fun setSearchText(text: String) = binding.searchField.setText(text)

    /**
     * Fires after every change, including those made by setSearchText and by the clear icon, and
     * passes an empty string when the text is null.
     */
    fun setOnTextChanged(listener: (String) -> Unit) = binding.searchField.doAfterTextChanged { listener(it?.toString().orEmpty()) }

    /** The clear icon empties the field, then runs the listener. */
    fun onClickCleanListener(listener: () -> Unit) = binding.clean.setOnClickListener {
        // Because the field is emptied first, the text listener receives "" before this listener
        // runs.
        binding.searchField.setText("")
        listener()
    }

    fun setLoading(loading: Boolean) {
        binding.progress.isVisible = loading
    }

    /**
     * The clear icon is hidden while a search is running and comes back afterwards.
     */
    fun setSearching(searching: Boolean) {
        binding.clean.isVisible = !searching
    }

    /** True shows the no-results text in place of the list. */
    fun setSearchLoading(noResults: Boolean) {
        binding.description.isVisible = noResults
        binding.recentSearches.isVisible = !noResults
    }

    fun setNoSuggestionSearchesDescription(text: String) {
        binding.description.text = text
    }

    fun setVisibleState(visible: Boolean) {
        binding.description.isVisible = visible
    }

    /** With nothing to list, the help text takes the list's place. */
    fun showDescriptionHelpLayout(show: Boolean) {
        binding.help.isVisible = show
        binding.recentSearches.isVisible = !show
    }

    fun setExpanded(expanded: Boolean) {
        // Only sets the activated state; any change in look comes from state-aware drawables or
        // styles.
        isActivated = expanded
    }

    fun clearSearchFocus() {
        // Hides the keyboard for the window this view is attached to.
        binding.searchField.clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }
}
