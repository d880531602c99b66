/*
 * A grid ViewGroup that lays out one checkable MaterialButton per ChipSelector in two columns and
 * keeps at most one of them selected. setChildren rebuilds the buttons and the row count, and
 * clears the measure flag so the next onMeasure measures the new children once. onLayout splits
 * the view's width by columns and its height by rows. Checking a button restyles every toggle,
 * marks the checked one in its triple and passes its selector to the listener. setSelected
 * highlights the toggles whose value matches, with no listener call.
 */
package es.mellania.widget.presentation.mydata

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.nav.dpToPx
import app.session.profile.SelectorLayoutListener
import com.google.android.material.button.MaterialButton
import es.mellania.widget.R
import es.mellania.widget.presentation.profile.ChipSelector

class ToggleGroup(context: Context, attributeSet: AttributeSet) :
    ViewGroup(context, attributeSet) {

    /**
     * Each triple holds a button, its selector and a selected flag. List order matches child index
     * order, because buttons are added in the same order, and onLayout relies on that through
     * getChildAt(index).
     */
    private var toggles: MutableList<Triple<MaterialButton, ChipSelector, Boolean>> =
        mutableListOf()

    private val columns = 2
    private var rows = 1
    private var listener: ((ChipSelector) -> Unit)? = null
    private var firtTime = false

    /**
     * Example: width 400 with three toggles gives rows 2 and cells 200 wide and height/2 tall.
     * Toggle 0 and toggle 1 share row 0, and toggle 2 starts row 1 at column 0.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val size = toggles.size
        val childWidth = width / columns
        val childHeight = height / rows
        var column = 0
        var row = 0
        for (index in 0 until size) {
            val xpos = column * childWidth
            val ypos = row * childHeight

            // The left column loses 4dp on its right edge and the right column loses 4dp on its
            // left edge, which leaves an 8dp gap between the columns.
            if (column % 2 == 0) {
                getChildAt(index).layout(xpos, ypos, xpos + childWidth - 4.dpToPx(), ypos + childHeight)
            } else {
                getChildAt(index).layout(xpos + 4.dpToPx(), ypos, xpos + childWidth, ypos + childHeight)
            }
            column++
            if (column == columns) {
                row++
                column = 0
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured only on the first pass after setChildren; later passes reuse those sizes.
        if (!firtTime) {
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            firtTime = !firtTime
        }
    }

    fun <T : ChipSelector> setChildren(children: List<T>) {
        removeAllViews()
        toggles.clear()
        toggles = children.map { selected ->
            val toggle = MaterialButton(context).apply {
                id = View.generateViewId()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_micro_micro))
                ellipsize = TextUtils.TruncateAt.END
                isCheckable = true
                isChecked = false
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_background))
                setTextColor(ContextCompat.getColor(context, R.color.color_secondary))
                cornerRadius = 20.dpToPx()
                elevation = 0f
                stateListAnimator = null
                letterSpacing = 0f
                gravity = Gravity.CENTER
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                // The check listener is registered before the button is added, so it also sees
                // later programmatic check changes.
                addOnCheckedChangeListener(this@ToggleGroup::onCheckedChange)
                addView(this)
                // The text is set right away only when the button is already laid out with no
                // layout pending. Otherwise a SelectorLayoutListener built from the selector is
                // attached to the button's layout changes.
                if (isLaidOut && !isLayoutRequested) {
                    text = selected.getText()
                } else {
                    addOnLayoutChangeListener(SelectorLayoutListener(selected))
                }
            }
            Triple(first = toggle, second = selected, third = false)
        }.toMutableList()
        val size = children.size
        // Rounds up to whole rows, with at least one: 3 items give 4/2 = 2 rows, 4 give 2, and 0
        // gives 0, which is raised to 1.
        rows = ((if (size % columns == 0) size else size + 1) / columns).coerceAtLeast(1)
        // Re-arms the one-time child measurement for the new buttons.
        firtTime = false
        invalidate()
    }

    fun setOnCheckedChangeListener(listener: (ChipSelector) -> Unit) {
        this.listener = listener
    }

    /**
     * Every toggle whose getValue() equals the item's value gets the selected colours and flag.
     * The others are flagged false but keep their current colours. Neither isChecked nor the
     * listener is touched.
     */
    fun <T : ChipSelector> setSelected(item: T) {
        toggles = toggles.map { pair ->
            if (pair.second.getValue() == item.getValue()) {
                pair.first.apply {
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary))
                    setTextColor(ContextCompat.getColor(context, R.color.color_background))
                }
                Triple(
                    first = pair.first,
                    second = pair.second,
                    third = true
                )
            } else {
                Triple(
                    first = pair.first,
                    second = pair.second,
                    third = false
                )
            }
        }.toMutableList()
    }

    private fun onCheckedChange(button: MaterialButton, isChecked: Boolean) {
        // Only check events act here. Uncheck events, including those caused by the reset below,
        // are ignored.
        if (isChecked) {
            val index = toggles.indexOfFirst { it.first.id == button.id }
            val pair = toggles[index]
            // All toggles are first reset to unchecked with unselected colours, and then the
            // triple at the clicked index is replaced with one flagged selected.
            toggles = toggles.map { triple ->
                triple.first.apply {
                    this.isChecked = false
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_background))
                    setTextColor(ContextCompat.getColor(context, R.color.color_secondary))
                }
                Triple(triple.first, triple.second, false)
            }.toMutableList().also { ln ->
                ln[index] = Triple(pair.first, pair.second, true)
                button.apply {
                    this.isChecked = true
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary))
                    setTextColor(ContextCompat.getColor(context, R.color.color_background))
                }
            }
            listener?.invoke(pair.second)
        }
    }

}
