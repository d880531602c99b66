/*
 * Shows GenericDrop items as cell_drop_search rows in a RecyclerView, with DIFF_CALLBACK deciding
 * which rows change when a new list is submitted. onCreateViewHolder inflates a row and builds a
 * DropViewHolder, which records the row's original text colors. onBindViewHolder then sets every
 * changeable view for the current item, because holders are reused and would otherwise keep the
 * previous row's state. The item's subtype chooses whether the flag icon and the value text
 * appear, and its selection flag chooses bold or default styling. A tap on a row passes that row's
 * item to itemClick.
 */
package app.profile.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import es.mellania.widget.R
import es.mellania.widget.presentation.profile.Country
import es.mellania.widget.presentation.profile.CountryData
import es.mellania.widget.presentation.profile.CountryExpedition
import es.mellania.widget.presentation.profile.GenericDrop
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.cell_drop_search.*
import kotlinx.android.synthetic.main.cell_drop_search.view.*

class DropAdapter(
	private val separatorEnabled: Boolean,
	private val itemClick: (item: GenericDrop) -> Unit
	)
	: ListAdapter<GenericDrop, DropAdapter.DropViewHolder>(DIFF_CALLBACK) {
	
	override fun onBindViewHolder(holder: DropViewHolder, position: Int) {
		val item = getItem(position)
		// Used only for the separator below; with itemCount 4, position 3 is the last row, so it
		// gets no separator.
		val isLastElement = position == itemCount - 1
		
		// Hidden first so that only the Country branch shows it; a holder reused from a Country
		// row would otherwise keep the plus text.
		holder.plusText_cell_search.visibility = View.GONE
		// Branches are tested top to bottom, so an item that matches more than one type takes the
		// first branch that matches.
		when (item) {
			is CountryData -> {
				// Loads photoFlag into the left icon, with empty_banner shown while loading and
				// also when the load fails.
				Glide.with(holder.leftIcon_cell_search.context)
					.load(item.photoFlag)
					.placeholder(R.drawable.empty_banner)
					.error(R.drawable.empty_banner)
					.into((holder.containerView as ViewGroup).leftIcon_cell_search)
				
				// The right text is hidden for this type because only Country fills it.
				holder.leftIcon_cell_search.visibility = View.VISIBLE
				holder.rightText_cell_search.visibility = View.GONE
			}
			is CountryExpedition -> {
				Glide.with(holder.leftIcon_cell_search.context)
					.load(item.photoFlag)
					.placeholder(R.drawable.empty_banner)
					.error(R.drawable.empty_banner)
					.into((holder.containerView as ViewGroup).leftIcon_cell_search)
				
				holder.leftIcon_cell_search.visibility = View.VISIBLE
				holder.rightText_cell_search.visibility = View.GONE
			}
			is Country -> {
				// Country is the only branch that also shows valueItem on the right and the plus
				// text.
				Glide.with(holder.leftIcon_cell_search.context)
					.load(item.photoFlag)
					.placeholder(R.drawable.empty_banner)
					.error(R.drawable.empty_banner)
					.into((holder.containerView as ViewGroup).leftIcon_cell_search)
				
				holder.leftIcon_cell_search.visibility = View.VISIBLE
				holder.rightText_cell_search.visibility = View.VISIBLE
				holder.rightText_cell_search.text = item.valueItem
				holder.plusText_cell_search.visibility = View.VISIBLE
			}
			else -> {
				// Items of any other GenericDrop type show only their text, so both the icon and
				// the right text are hidden.
				holder.leftIcon_cell_search.visibility = View.GONE
				holder.rightText_cell_search.visibility = View.GONE
			}
		}
		
		holder.text_cell_search.text = item.textItem
		
		// A selected row shows the right icon and uses bold text in color_on_background, for both
		// the main text and the right text.
		if (item.isSelectedItem) {
			holder.right_icon_cell_search.visibility = View.VISIBLE
			holder.text_cell_search.typeface = Typeface.DEFAULT_BOLD
			holder.text_cell_search.setTextColor(ContextCompat.getColor(holder.text_cell_search.context, R.color.color_on_background))
			holder.rightText_cell_search.typeface = Typeface.DEFAULT_BOLD
			holder.rightText_cell_search.setTextColor(ContextCompat.getColor(holder.text_cell_search.context, R.color.color_on_background))
		} else {
			// INVISIBLE keeps the icon's space, so the text does not shift when selection changes;
			// the colors captured by the holder restore the layout's own styling.
			holder.right_icon_cell_search.visibility = View.INVISIBLE
			holder.text_cell_search.typeface = Typeface.DEFAULT
			holder.text_cell_search.setTextColor(holder.defaultTextColors)
			holder.rightText_cell_search.typeface = Typeface.DEFAULT
			holder.rightText_cell_search.setTextColor(holder.defaultRightTextColors)
		}
		
		// The listener is set again on every bind so that it captures the item now at this
		// position and not one bound earlier.
		holder.containerView.setOnClickListener {
			holder.itemClick.invoke(item)
		}
		
		//view with id "separator" in layout cell_drop_search
		val defaultView = holder.containerView.findViewById<View>(R.id.separator)
		// findViewById returns null when the layout has no separator view, and then nothing is
		// done.
		defaultView?.let {
			// For example, with separators enabled and 3 items, rows 0 and 1 show a separator and
			// row 2 does not.
			it.isVisible = separatorEnabled && !isLastElement
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropViewHolder {
		// attachToRoot is false because the RecyclerView adds the row itself.
		val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_drop_search, parent, false)
		return DropViewHolder(view, itemClick)
	}
	
	inner class DropViewHolder(
		override val containerView: View,
		val itemClick: (item: GenericDrop) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {
		/**
		 * Read when the holder is built, before any bind changes the colors, so unselected rows
		 * can go back to the layout's colors.
		 */
		val defaultTextColors = text_cell_search.textColors
		val defaultRightTextColors = rightText_cell_search.textColors
	}
	
	companion object {
		val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GenericDrop>(){
			// Rows are identified by valueItem, so two items with the same valueItem count as the
			// same row.
			override fun areItemsTheSame(oldItem: GenericDrop, newItem: GenericDrop) = oldItem.valueItem == newItem.valueItem
			// textItem is compared through toString(), so equal characters match; toggling
			// isSelectedItem on an item with the same valueItem rebinds that row in place.
			override fun areContentsTheSame(oldItem: GenericDrop, newItem: GenericDrop) = oldItem.valueItem == newItem.valueItem && oldItem.textItem.toString() == newItem.textItem.toString() && oldItem.isSelectedItem == newItem.isSelectedItem
		}
	}
}
