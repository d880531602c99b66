package es.mellania.widget.presentation.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import es.mellania.widget.R

/**
 * The shipment steps' toolbar as the sender and receiver forms drive it: its left button (back,
 * or close while editing), the right action and the progress of the flow.
 */
class ToolbarProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ShipmentToolbar(context, attrs) {

    fun setLeftActionListener(listener: OnClickListener) = setOnBackClickListener(listener)

    fun setLeftButtonListener(listener: OnClickListener) = setOnBackClickListener(listener)

    /** The left button shows drawable in place of the back arrow. */
    fun setLeftButtonDrawable(drawable: Drawable?) {
        findViewById<TextView>(R.id.iv_toolbar_back).apply {
            text = ""
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    fun hideLeftButton(hide: Boolean) = setBackVisible(!hide)

    fun setNavigationEnabled(enabled: Boolean) = setBackVisible(enabled)

    /** Whether the right action (leave the process) is offered. */
    fun setActionsEnabled(enabled: Boolean) = setRightActionVisible(enabled)
}
