package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import v.d0.a_2;

/**
 * Holds two images, three text views and a nested TimelinePointsBinding under one root. a()
 * returns the root.
 */
public final class ImagesBinding implements a_2 {
    public final ConstraintLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TimelinePointsBinding summary;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    /**
     * summary is a binding of its own, not a view, and its views are reached through it.
     */
    public ImagesBinding(ConstraintLayout root, ConstraintLayout container, Guideline guideline, ImageView firstImage, ImageView secondImage, TimelinePointsBinding summary, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.summary = summary;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    @Override
    public View a() {
        return this.root;
    }
}
