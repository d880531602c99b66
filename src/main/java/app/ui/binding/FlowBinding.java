/*
 * Groups six included fab-and-text bindings and a total text under a LinearLayout root, so a
 * caller can reach each item's button and label through one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FlowBinding implements ViewBinding {
    public final LinearLayout root;
    public final FabTextBinding firstItem;
    public final FabTextYBinding secondItem;
    public final FabTextBinding thirdItem;
    public final FabTextYBinding fourthItem;
    public final FabTextBinding fifthItem;
    public final FabTextBinding sixthItem;
    public final TextView totalText;
    /**
     * Mixes the two fab-and-text binding types, with the Y variant in the second and fourth slots.
     * The container, Flow helper and content layout are accepted but not kept.
     */
    public FlowBinding(LinearLayout root, ConstraintLayout container, FabTextBinding firstItem, FabTextYBinding secondItem, FabTextBinding thirdItem, FabTextYBinding fourthItem, FabTextBinding fifthItem, FabTextBinding sixthItem, Flow flow, LinearLayout content, TextView totalText) {
        this.root = root;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.totalText = totalText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
