/*
 * A card view that draws one shipment phase. It inflates its layout and resolves its colours once,
 * in the constructor. The apply*Style methods take a phase's indicator view ("ball") and its label
 * and change them in place. They resize the ball through its existing layout params, set its tint
 * or background, and set the label's colour and typeface. Only the size and colour values differ
 * between the phase states. findViewCached memoizes findViewById lookups by id.
 */
package es.mellania.widget.presentation.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import es.mellania.widget.R;

import app.nav.ViewExtensions;

import java.util.HashMap;
import java.util.Objects;

import com.google.android.material.card.MaterialCardView;

public final class ShipmentPhaseView extends MaterialCardView {
    /**
     * The three ColorStateList fields are used as ball tints; redColor and defaultColor are plain
     * ints used as text colours.
     */
    public final ColorStateList greenColor;
    public final ColorStateList greyColor;
    public final int redColor;
    public final int defaultColor;
    /**
     * Created lazily on the first lookup; it maps Integer view ids to views.
     */
    public HashMap findViewCache;
    public final ColorStateList yellowColor;

    public ShipmentPhaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        FrameLayout.inflate(getContext(), R.layout.shipment_phase_view, this);
        // No card shadow; the rounded drawable set next supplies the background.
        setElevation(ViewExtensions.dpToPx(0));
        Context context2 = getContext();
        setBackground(context2.getDrawable(R.drawable.search_round_bg));
        ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_primary));
        this.yellowColor = valueOf;
        ColorStateList valueOf2 = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_open));
        this.greenColor = valueOf2;
        ColorStateList valueOf3 = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_shipment_circle_disabled));
        this.greyColor = valueOf3;
        this.redColor = ContextCompat.getColor(getContext(), R.color.color_error);
        this.defaultColor = ContextCompat.getColor(getContext(), R.color.color_secondary);
    }

    /**
     * In the festive variant the ball gets a 30 dp drawable and no tint is set, so any tint list
     * set earlier stays on it. Otherwise the ball is 20 dp and tinted yellowColor. In both cases
     * the label is bold in defaultColor.
     */
    public final void applyActiveStyle(View ball, TextView text, boolean xmasCampaign) {
        if (xmasCampaign) {
            Context context = getContext();
            // With a null context the background is cleared instead of failing.
            ball.setBackground(context != null ? context.getDrawable(R.drawable.ic_estado_xmas) : null);
            ViewGroup.LayoutParams layoutParams = ball.getLayoutParams();
            layoutParams.width = ViewExtensions.dpToPx(30);
            layoutParams.height = ViewExtensions.dpToPx(30);
        } else {
            ViewGroup.LayoutParams layoutParams = ball.getLayoutParams();
            layoutParams.width = ViewExtensions.dpToPx(20);
            layoutParams.height = ViewExtensions.dpToPx(20);
            ball.setBackgroundTintList(this.yellowColor);
        }
        text.setTextColor(this.defaultColor);
        text.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Disabled phases use the smallest ball, 12 dp, grey tint, and a normal-weight label in the
     * disabled text colour.
     */
    public final void applyDisabledStyle(View ball, TextView text) {
        ViewGroup.LayoutParams layoutParams = ball.getLayoutParams();
        layoutParams.width = ViewExtensions.dpToPx(12);
        layoutParams.height = ViewExtensions.dpToPx(12);
        ball.setBackgroundTintList(this.greyColor);
        text.setTypeface(Typeface.DEFAULT);
        Context context = getContext();
        // Throws NullPointerException when the view has no context, before any colour lookup.
        Objects.requireNonNull(context);
        text.setTextColor(ContextCompat.getColor(context, R.color.color_shipment_disabled));
    }

    /**
     * bigSize picks a 20 dp ball and bold label, or a 12 dp ball and normal weight. The ball's
     * background is replaced by the error circle resource, and the label is always red.
     */
    public final void applyErrorStyle(View ball, TextView text, boolean bigSize) {
        ViewGroup.LayoutParams layoutParams = ball.getLayoutParams();
        if (bigSize) {
            layoutParams.width = ViewExtensions.dpToPx(20);
            layoutParams.height = ViewExtensions.dpToPx(20);
        } else {
            layoutParams.width = ViewExtensions.dpToPx(12);
            layoutParams.height = ViewExtensions.dpToPx(12);
        }
        text.setTypeface(bigSize ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ball.setBackgroundResource(R.drawable.circle_error);
        text.setTextColor(this.redColor);
    }

    /**
     * Same size rules as the error style, but the ball is tinted greenColor and the label uses
     * defaultColor.
     */
    public final void applyOpenStyle(View ball, TextView text, boolean bigSize) {
        ViewGroup.LayoutParams layoutParams = ball.getLayoutParams();
        if (bigSize) {
            layoutParams.width = ViewExtensions.dpToPx(20);
            layoutParams.height = ViewExtensions.dpToPx(20);
        } else {
            layoutParams.width = ViewExtensions.dpToPx(12);
            layoutParams.height = ViewExtensions.dpToPx(12);
        }
        ball.setBackgroundTintList(this.greenColor);
        text.setTextColor(this.defaultColor);
        text.setTypeface(bigSize ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * A filled line gets a dash gap of 0 and an unfilled one a gap of 2.
     */
    public final void styleLine(DashedLine line, boolean filled) {
        if (filled) {
            line.setDashGap(0);
        } else {
            line.setDashGap(2);
        }
    }

    /**
     * On a miss it calls findViewById and stores the result even when it is null. A stored null
     * reads as a miss, so that id is searched again on the next call.
     */
    public View findViewCached(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
