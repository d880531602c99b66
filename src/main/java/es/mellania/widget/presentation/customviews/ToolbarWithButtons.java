/*
 * A toolbar that finds two right-side image buttons and a coachmark background among its children
 * and configures the buttons from XML attributes. Each button shows its given drawable or is
 * hidden when none is given, and a visibility flag then decides its final state. Callers reach the
 * views through getters and may later set the first button's click handler and visibility.
 */
package es.mellania.widget.presentation.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import es.mellania.widget.R;

import app.nav.StyleableIds;
import app.appointment.date.SafeClickListener;

public final class ToolbarWithButtons extends Toolbar {
    public final ImageView rightFirstButton;
    public final ImageView rightSecondButton;
    public final View coachmarkBackground;

    public ToolbarWithButtons(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A missing id makes findViewById return null, which the cast accepts, leaving the field
        // null.
        View firstView = findViewById(R.id.ivRightFirst_toolbar);
        this.rightFirstButton = (ImageView) firstView;
        View secondView = findViewById(R.id.ivRightSecond_toolbar);
        this.rightSecondButton = (ImageView) secondView;
        View backgroundView = findViewById(R.id.coachmark_background_toolbar);
        this.coachmarkBackground = backgroundView;
        if (attributeSet != null) {
            // Indices 0 and 2 hold the first and second drawables, 1 and 3 their visibility flags,
            // both defaulting to true.
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableIds.panelAttrs, 0, 0);
            Drawable firstDrawable = attributes.getDrawable(0);
            Drawable secondDrawable = attributes.getDrawable(2);
            boolean firstVisible = attributes.getBoolean(1, true);
            boolean secondVisible = attributes.getBoolean(3, true);
            boolean showSecond = false;
            if (firstDrawable != null) {
                this.rightFirstButton.setImageDrawable(firstDrawable);
            } else {
                this.rightFirstButton.setVisibility(8);
            }
            if (secondDrawable != null) {
                this.rightSecondButton.setImageDrawable(secondDrawable);
            } else {
                this.rightSecondButton.setVisibility(8);
            }
            // These flag calls run after the drawable checks, so they decide each button's final
            // visibility; with the default true, a button hidden above for lacking a drawable is
            // shown again.
            setRightFirstButtonVisible(firstVisible);
            ImageView imageView = this.rightSecondButton;
            if (secondVisible) {
                showSecond = true;
            }
            imageView.setVisibility(showSecond ? 0 : 8);
            attributes.recycle();
        }
    }

    public final View getCoachmarkBackground() {
        return this.coachmarkBackground;
    }

    public final ImageView getRightFirstButton() {
        return this.rightFirstButton;
    }

    public final ImageView getRightSecondButton() {
        return this.rightSecondButton;
    }

    public final void setRightFirstButtonClickListener(SafeClickListener onClickListener) {
        this.rightFirstButton.setOnClickListener(onClickListener);
    }

    /**
     * True maps to View.VISIBLE (0) and false to View.GONE (8).
     */
    public final void setRightFirstButtonVisible(boolean visible) {
        int visibility;
        ImageView imageView = this.rightFirstButton;
        if (visible) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        imageView.setVisibility(visibility);
    }
}
