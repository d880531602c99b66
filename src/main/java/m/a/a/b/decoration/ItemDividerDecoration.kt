/*
 * Draws horizontal dividers between RecyclerView rows. Each divider starts at the left inset given
 * by ViewExtensions.dpToPx(30) and reaches the parent's full width.
 */
package m.a.a.b.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nav.ViewExtensions

class ItemDividerDecoration(val mDivider: Drawable)
    : RecyclerView.ItemDecoration() {

    // Draws a divider below every child except the last one
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int = ViewExtensions.dpToPx(30)
        val right: Int = parent.getWidth()
        // Child count minus 2 is the last index that gets a divider. Five children give indices
        // 0..3 and four dividers. One child gives -1, and the method returns.
        val lastChildIndexExceptLast: Int = parent.getChildCount() - SINGLE_CHILD

        if (lastChildIndexExceptLast < CHILDS_OFFSET) {
            return
        }

        for (i in 0..lastChildIndexExceptLast) {
            val child: View = parent.getChildAt(i)
            val lp: RecyclerView.LayoutParams = child.getLayoutParams() as RecyclerView.LayoutParams
            // Each divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top: Int = child.getBottom() + lp.bottomMargin
            val bottom: Int = top + this.mDivider.getIntrinsicHeight()

            this.mDivider.setBounds(left, top, right, bottom)

            this.mDivider.draw(canvas)
        }
    }

    companion object {
        private const val CHILDS_OFFSET = 0

        private const val SINGLE_CHILD = 2
    }
}
