package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import v.d0.a_2;

/**
 * Holds the root, its floating action button and three text views of one layout. a() returns the
 * root.
 */
public final class FabTitleBinding implements a_2 {
    public final ConstraintLayout root;
    public final FloatingActionButton fab;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    /**
     * Fields are final and assigned once, so a binding always refers to a single layout.
     */
    public FabTitleBinding(ConstraintLayout root, ConstraintLayout container, FloatingActionButton fab, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText) {
        this.root = root;
        this.fab = fab;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    @Override
    public View a() {
        return this.root;
    }
}
