/*
 * Turns three dp spacing values into pixels once, at construction, and then adds them as item
 * offsets in a RecyclerView. On each getItemOffsets call it clears the rectangle, finds the
 * child's layout position and inspects the layout manager, storing what it finds in the mutable
 * layoutType and orientationType fields. Only a linear manager gets non-zero offsets, along its
 * scroll axis; grid and other managers leave every item at zero.
 */
package es.mellania.widget.presentation.commons.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PaddingOffsetDecoration extends RecyclerView.ItemDecoration {
    public final int firstItemOffset;
    public final int itemOffset;
    public final int lastItemOffset;
    public LayoutType layoutType;
    public OrientationType orientationType;

    public PaddingOffsetDecoration(Resources resources, int firstItemOffset, int itemOffset, int lastItemOffset) {
        // The float result of the dp conversion is truncated by the cast, so 5 dp at density 1.5
        // gives 7.5 and becomes 7 px.
        this.firstItemOffset = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, firstItemOffset, resources.getDisplayMetrics()));
        this.itemOffset = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemOffset, resources.getDisplayMetrics()));
        this.lastItemOffset = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lastItemOffset, resources.getDisplayMetrics()));
        layoutType = LayoutType.DEFAULT;
        orientationType = OrientationType.DEFAULT;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Reset first so that any layout not handled by the switch below ends with zero offsets on
        // all sides.
        outRect.set(0, 0, 0, 0);

        int itemCount = state.getItemCount();
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // When there is no holder the position stays NO_POSITION (-1), so it matches neither the
        // first-item nor the last-item check.
        int layoutPosition = RecyclerView.NO_POSITION;
        if (holder != null) {
            layoutPosition = holder.getLayoutPosition();
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be excluded here to
        // reach the grid branch. The two fields are only overwritten when a linear or grid manager
        // is found; otherwise they keep their earlier values.
        if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
            layoutType = LayoutType.LINEAR;
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();

            switch (orientation) {
                case RecyclerView.HORIZONTAL:
                    orientationType = OrientationType.HORIZONTAL;
                    break;
                case RecyclerView.VERTICAL:
                    orientationType = OrientationType.VERTICAL;
                    break;
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            layoutType = LayoutType.GRID;
        }

        // With 5 items, position 0 gets start = firstItemOffset and end = itemOffset, positions
        // 1–3 get 0 and itemOffset, and position 4 gets 0 and lastItemOffset. The gap between
        // neighbours is therefore itemOffset, applied on each item's trailing side.
        int start = layoutPosition == 0 ? firstItemOffset : 0;
        int end = itemCount > 0 && layoutPosition == (itemCount - 1) ? lastItemOffset : itemOffset;

        // GRID and DEFAULT have no case, so they keep the zero rectangle set above.
        switch (layoutType) {
            case LINEAR:
                switch (orientationType) {
                    case HORIZONTAL:
                        outRect.set(start, 0, end, 0);
                        break;
                    case VERTICAL:
                        outRect.set(0, start, 0, end);
                        break;
                }
                break;
        }
    }

    public enum LayoutType {
        LINEAR,
        GRID,
        DEFAULT
    }

    public enum OrientationType {
        VERTICAL,
        HORIZONTAL,
        DEFAULT
    }
}
