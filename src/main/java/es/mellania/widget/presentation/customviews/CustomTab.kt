/*
 * A two-option tab that takes its left and right labels from XML attributes and marks the selected
 * side by making its text bold. A click first updates the bold state and then tells the optional
 * SelectorListener. selectLeft and selectRight change only the typeface and never call the
 * listener, so code can change the selection without triggering a callback.
 */
package es.mellania.widget.presentation.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import es.mellania.widget.R
import es.mellania.widget.presentation.setSafeClickListener
import es.mellania.widget.presentation.setTextOrHide

class CustomTab(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * When this is null, clicks still move the bold state and nothing is notified.
     */
    var selectorListener: SelectorListener? = null
    private val leftSelector: TextView
    private val rightSelector: TextView

    init {
        inflate(context, R.layout.custom_tab, this)
        leftSelector = findViewById(R.id.leftSelector)
        rightSelector = findViewById(R.id.rightSelector)
        val parent = findViewById<ConstraintLayout>(R.id.customTab)

        // When attrs is null, label setup is skipped and the texts from the layout stay as they
        // are.
        attrs?.let { set ->
            val typedArray =
                context.obtainStyledAttributes(set, R.styleable.CustomTab, 0, 0)
            // setTextOrHide receives null when an attribute is absent.
            val leftText = typedArray.getString(R.styleable.CustomTab_tabLeftText)
            val rightText = typedArray.getString(R.styleable.CustomTab_tabRightText)

            leftSelector.setTextOrHide(leftText)
            rightSelector.setTextOrHide(rightText)

            // TypedArray must be recycled after its values are read.
            typedArray.recycle()
        }
        // The left side starts selected, and this runs before the click listeners exist, so
        // construction sends no callback.
        selectLeft()

        // The style is updated before the callback, so the listener sees the new selection.
        leftSelector.setSafeClickListener {
            selectLeft()
            selectorListener?.onLeftSelected()
        }

        rightSelector.setSafeClickListener {
            selectRight()
            selectorListener?.onRightSelected()
        }
    }

    fun selectLeft() {
        leftSelector.typeface = Typeface.DEFAULT_BOLD
        rightSelector.typeface = Typeface.DEFAULT
    }

    fun selectRight() {
        leftSelector.typeface = Typeface.DEFAULT
        rightSelector.typeface = Typeface.DEFAULT_BOLD
    }

    interface SelectorListener {
        fun onLeftSelected()
        fun onRightSelected()
    }
}
