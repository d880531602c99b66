package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import es.mellania.widget.R

/**
 * An attached PDF as a card: its title (alias or file name) and details; sliding the card aside
 * shows its buttons (see, alias, delete) underneath.
 */
class CardAttachment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_card_attachment, this)
    }

    fun setTitle(text: String?) {
        findViewById<TextView>(R.id.tv_card_attachment_title).text = text
    }

    fun setSubtitle(text: String?) {
        findViewById<TextView>(R.id.tv_card_attachment_subtitle).text = text
    }

    /** The card's own view of that id (its container or its buttons). */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
