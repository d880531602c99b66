package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import es.mellania.widget.R

/**
 * Bottom bar of the host with the home, shipment and profile tabs.
 */
class BottomNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_bottom_nav_bar, this)
    }
}
