/*
 * Shows recent search addresses in a RecyclerView, each row with an icon, a delete button and a
 * label whose first word-start match of the current query is drawn bold and colored.
 * onCreateViewHolder inflates the cell into a RecentViewHolder. onBindViewHolder finds the child
 * views by id, sets the icon, attaches click actions and builds the highlighted label. recentsList
 * and query are read at bind time, so a change only shows in rows bound afterwards.
 */
package app.search

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import es.mellania.widget.utils.shouldBeUppercased
import es.mellania.widget.presentation.search.RecentItemAction1
import es.mellania.widget.presentation.search.RecentItemAction2
import app.nav.ViewExtensions
import app.ui.helpers.inflateLayout
import es.mellania.widget.R
import es.mellania.widget.domain.SuggestionAddress
import kotlinx.android.extensions.LayoutContainer
import java.util.Locale

class RecentsAdapter(
    var recentsList: List<SuggestionAddress>,
        val itemClick: ItemClickListener,
        val context: Context,
        val christmas: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * An empty query matches at index 0 with a zero-width span, so nothing is highlighted.
     */
    var query = ""

    override fun getItemCount(): Int {
        return recentsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recent = recentsList[position] as SuggestionAddress
        holder as RecentViewHolder

        // Resolves the vector icon against the AddressPoi style so theme attributes it uses come
        // from that style.
        val contextThemeWrapper = ContextThemeWrapper(holder.containerView.context, R.style.AddressPoi)
        // Text for which shouldBeUppercased is true gets ic_tosend, or ic_tosend_xmas when
        // christmas is true; all other text gets ic_poi.
        val icon = when {
            recent.text.shouldBeUppercased() -> if (christmas) R.drawable.ic_tosend_xmas else R.drawable.ic_tosend
            else -> R.drawable.ic_poi
        }

        holder.containerView.findViewById<ImageView>(R.id.cellIcon_recents)!!.setImageDrawable(
           VectorDrawableCompat.create(holder.containerView.resources, icon, contextThemeWrapper.theme)
        )

        // The delete icon and the whole row each get their own action built from the holder and
        // this row's item.
        ViewExtensions.setClickListener(holder.containerView.findViewById<ImageView>(R.id.cellDelete_recents)!!, RecentItemAction2(holder, recent))
        ViewExtensions.setClickListener(holder.containerView, RecentItemAction1(holder, recent))

        val textView = holder.containerView.findViewById<TextView>(R.id.cellText_recents)

        val product = recent.alias
              // The alias is appended after " - " only when it is non-blank, e.g. Calle Mayor with
              // alias Home shows Calle Mayor - Home.
              val text  = if (product.isNullOrBlank()) {
                recent.text
            } else {"${recent.text} - ${recent.alias}"}

        val selectedColor = ContextCompat.getColor(context, R.color.color_on_background)

        // first case-insensitive occurrence of the query that starts a word
        val lowerQuery = query.toLowerCase(Locale.getDefault())
        val lowerText = text.toString().toLowerCase(Locale.getDefault())
        var startIndex = -1
        // A query longer than the text gives an empty range, leaving startIndex at -1. Example:
        // query ma in calle mayor fails at 0 and matches at 6, just after the space, so characters
        // 6 to 8 get the spans.
        for (i in 0..lowerText.length - lowerQuery.length) {
            if ((i == 0 || lowerText[i - 1] == ' ') && lowerText.startsWith(lowerQuery, i)) {
                startIndex = i
                break
            }
        }
        val spannable = if (startIndex != -1) {

            val str = SpannableString(text)

            val bold = StyleSpan(Typeface.BOLD)
            val colorSpan = ForegroundColorSpan(selectedColor)

            str.setSpan(bold, startIndex, startIndex + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            str.setSpan(colorSpan, startIndex, startIndex + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            str
        } else {
            SpannableString(text)
        }

        textView!!.setText(spannable)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = inflateLayout(parent, "parent", R.layout.cell_search_recents, parent, false)
        return RecentViewHolder(inflater, itemClick)
    }

    interface ItemClickListener {
        fun onItemClick(address: SuggestionAddress)
        fun onDeleteClick(address: SuggestionAddress)
    }
    inner class RecentViewHolder(override val containerView: View, val itemClick: ItemClickListener): RecyclerView.ViewHolder(containerView),
        LayoutContainer{

    }

}
