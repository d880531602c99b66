/*
 * A button-like view that shows a text label with an optional left icon, both read from XML
 * attributes. It inflates its layout without attaching it, adds the result as a child and binds to
 * it, so the binding's root is the inflated view.
 */
package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.nav.StyleableIds
import app.core.widget.presentation.databinding.RoundIcoTextButtonBinding
import app.core.widget.presentation.setTextOrHide
import es.mellania.widget.R

class RoundIcoTextButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private lateinit var roundIcoTextButtonBinding: RoundIcoTextButtonBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot set to false, inflate returns the inflated root instead of this
        // parent, and bind needs that root.
        val view: View = inflater.inflate(R.layout.round_ico_text_button, this, false)
        addView(view)

        roundIcoTextButtonBinding = RoundIcoTextButtonBinding.bind(view) // view is rootView

        val textView: TextView = roundIcoTextButtonBinding.tvRoundIcoTextButton
        val root: ConstraintLayout = roundIcoTextButtonBinding.rootRoundIcoTextButton

        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, StyleableIds.roundIcoTextButton, 0, 0)
            // The text comes from index 1 and the icon from index 0 of
            // StyleableIds.roundIcoTextButton, so changing the order of that array changes what is
            // read here.
            val text = typedArray.getString(1)
            val iconLeft = typedArray.getDrawable(0)

            textView.setTextOrHide(text)
            // Without an icon attribute, no compound drawables are set and the layout's defaults
            // remain.
            iconLeft?.let {
                textView.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            }

            typedArray.recycle()
        }
    }

}
