/*
 * Draws a divider drawable under each visible RecyclerView child except the last, inset 50 pixels
 * from both sides of the list. Drawing happens in onDraw, beneath the item views, and no item
 * offsets are reserved for it.
 */
package app.profile.adapter

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val divider: Drawable) :
    RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Fixed pixel insets, not scaled by screen density.
        val dividerLeft = 50
        val dividerRight = parent.width - 50

        (0..parent.childCount - 2).forEach { i ->

            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The range stops at childCount - 2, so the last visible child gets no divider, and
            // one or zero children give an empty range. Each divider starts below the child's
            // bottom margin and is as tall as the drawable's intrinsic height.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + divider.intrinsicHeight

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(c)
        }

    }
}
