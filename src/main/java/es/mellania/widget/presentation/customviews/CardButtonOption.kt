package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import es.mellania.widget.R

/**
 * A selectable option card of the shipment type selection: its texts are its children, and its
 * status line shows that a draft of that kind is in progress.
 */
class CardButtonOption @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val statusView: View
        get() = findViewById(R.id.tv_card_option_status)

    fun setSelectedState(selected: Boolean) {
        isSelected = selected
    }
}
