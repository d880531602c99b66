/*
 * Holds a scrolling form screen: its root, a ToolbarProgress, the ScrollView, the
 * clContentScrollForm container, an accompany button, and two nested bindings, formHeader and
 * formSection. The nested bindings' own fields reach into their sections.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.presentation.customviews.ToolbarProgress;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FormHeaderBinding formHeader;

    @NonNull
    public final MaterialButton accompany;

    @NonNull
    public final ConstraintLayout clContentScrollForm;

    @NonNull
    public final FormSectionBinding formSection;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ToolbarProgress toolbar;

    /**
     * A LinearRootBinding, a plain View and three TextViews are passed in but not kept. The nested
     * bindings arrive ready-made, so this class never looks up their children itself.
     */
    public ScrollFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull FormHeaderBinding formHeader, @NonNull MaterialButton accompany,
            @NonNull LinearRootBinding linearRoot, @NonNull ConstraintLayout clContentScrollForm,
            @NonNull FormSectionBinding formSection, @NonNull ScrollView scrollView,
            @NonNull ToolbarProgress toolbar, @NonNull View view, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.formHeader = formHeader;
        this.accompany = accompany;
        this.clContentScrollForm = clContentScrollForm;
        this.formSection = formSection;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
