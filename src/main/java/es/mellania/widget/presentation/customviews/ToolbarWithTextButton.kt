package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.appointment.date.SafeClickListener
import es.mellania.widget.R

/** A toolbar with a back (or, as a modal, close) button, a title and a text button. */
class ToolbarWithTextButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val backButton = ImageView(context).apply {
        setImageResource(R.drawable.chevron)
        contentDescription = context.getString(R.string.volver)
    }
    val title = TextView(context).apply { layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f) }
    val textButton = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton, LayoutParams(96, 96))
        addView(title)
        addView(textButton)
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            title.text = getText(0)
            recycle()
        }
    }

    /** The plain toolbar: back button, no text button. */
    fun setup() {
        textButton.visibility = GONE
    }

    /** As a modal the back button closes. */
    fun setToolbarModal(modal: Boolean) {
        backButton.setImageResource(if (modal) R.drawable.ic_close else R.drawable.chevron)
    }

    fun setOnSafeClickListener(listener: SafeClickListener) {
        backButton.setOnClickListener(listener)
    }
}
