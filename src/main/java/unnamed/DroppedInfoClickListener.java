/*
 * Click handler that makes two expandable DroppedInfo panels in a binding act like an accordion.
 * Variant 0 toggles the left panel and collapses the right one, and variant 1 does the reverse.
 * Any other variant throws NullPointerException.
 */
package unnamed;

import android.view.View;

import es.mellania.widget.presentation.customviews.DroppedInfo;

import app.ui.binding.DroppedInfoBinding;

public final class DroppedInfoClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public DroppedInfoClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                ((DroppedInfoBinding) this.target).leftInfo.collapse();
                DroppedInfo droppedInfo = ((DroppedInfoBinding) this.target).rightInfo;
                // Visibility 0 is View.VISIBLE, so an open panel is collapsed and a hidden or gone
                // panel is expanded.
                if (droppedInfo.content.getVisibility() == 0) {
                    droppedInfo.collapse();
                } else {
                    droppedInfo.expand();
                }
            } else {
                throw null;
            }
        } else {
            DroppedInfo droppedInfo2 = ((DroppedInfoBinding) this.target).leftInfo;
            if (droppedInfo2.content.getVisibility() == 0) {
                droppedInfo2.collapse();
            } else {
                droppedInfo2.expand();
            }
            ((DroppedInfoBinding) this.target).rightInfo.collapse();
        }
    }
}
