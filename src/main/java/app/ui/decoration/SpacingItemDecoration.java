/*
 * Adds fixed spacing around RecyclerView items other than the one at layout position 0. The
 * constructor converts the dp values into pixels once, and getItemOffsets reuses those pixel
 * fields for every item.
 */
package app.ui.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * For example, mask 6 (bits 2 and 4) zeroes left and top whatever values were passed; bit 1
     * has no effect on any side.
     */
    public SpacingItemDecoration(Resources resources, int left, int top, int right, int bottom, int mask) {
        // Each set bit of the mask leaves that spacing at its default of 0 dp.
        left = (mask & 2) != 0 ? 0 : left;
        top = (mask & 4) != 0 ? 0 : top;
        right = (mask & 8) != 0 ? 0 : right;
        bottom = (mask & 16) != 0 ? 0 : bottom;
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Unit 1 is dp, so each value is multiplied by the display density and the int cast
        // truncates toward zero: 5 dp at density 1.5 gives 7.5, stored as 7 px.
        int leftPx = (int) TypedValue.applyDimension(1, (float) left, resources.getDisplayMetrics());
        Intrinsics.checkNotNullParameter(resources, "resources");
        int topPx = (int) TypedValue.applyDimension(1, (float) top, resources.getDisplayMetrics());
        Intrinsics.checkNotNullParameter(resources, "resources");
        int rightPx = (int) TypedValue.applyDimension(1, (float) right, resources.getDisplayMetrics());
        Intrinsics.checkNotNullParameter(resources, "resources");
        int bottomPx = (int) TypedValue.applyDimension(1, (float) bottom, resources.getDisplayMetrics());
        this.left = leftPx;
        this.top = topPx;
        this.right = rightPx;
        this.bottom = bottomPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // If no holder is found, the position is taken as -1, so that view still gets the spacing;
        // at position 0, outRect is left as it was passed in.
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // The first item gets no spacing.
        if ((holder != null ? holder.getLayoutPosition() : -1) != 0) {
            outRect.set(this.left, this.top, this.right, this.bottom);
        }
    }
}
