/*
 * Binds a screen built from a Toolbar and two DroppedInfo views inside a root ConstraintLayout,
 * exposing each as a final field. getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.presentation.customviews.DroppedInfo;
import es.mellania.widget.presentation.customviews.Toolbar;

public final class DroppedInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DroppedInfo droppedInfoView1;

    @NonNull
    public final DroppedInfo droppedInfoView2;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The TextView argument is taken but not kept. droppedInfoView1 and droppedInfoView2 share a
     * type, so swapping them in a call compiles and swaps the fields.
     */
    public DroppedInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull DroppedInfo droppedInfoView1, @NonNull DroppedInfo droppedInfoView2,
            @NonNull Toolbar toolbar, @NonNull TextView textView) {
        this.rootView = rootView;
        this.droppedInfoView1 = droppedInfoView1;
        this.droppedInfoView2 = droppedInfoView2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
