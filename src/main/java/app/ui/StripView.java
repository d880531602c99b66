/*
 * Defines a strip view tied to an activity's content container, and a single-line TextView that
 * scrolls its text across in a loop. At construction the strip finds the container and the
 * container's first child. dismiss removes the strip, resets that child's top margin and reports
 * the campaign hidden. ScrollingText restarts its scroll from computeScroll each time the scroller
 * finishes.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import io.emma.android.controllers.EMMAController;
import io.emma.android.model.EMMAStripCampaign;

@SuppressLint("ViewConstructor")
public class StripView extends FrameLayout {
    public final Activity activity;
    public EMMAStripCampaign campaign;
    public final EMMAController emmaController;
    public FrameLayout container;
    public View rootChild;
    public boolean fullscreen = true;

    @SuppressLint("AppCompatCustomView")
    public static class ScrollingText extends TextView {
        public boolean finished = true;
        /**
         * Time in milliseconds for one full pass of the text.
         */
        public int duration = 10000;
        public int offset = 0;
        public Scroller scroller;

        @Override
        public void computeScroll() {
            super.computeScroll();
            // finished is false after every startScroll, so each completed pass starts the next
            // one.
            if (this.scroller != null && this.scroller.isFinished() && finished == false) {
                startScroll();
            }
        }

        public ScrollingText(Context context) {
            super(context, null, 16842884);
            setSingleLine();
            setEllipsize(null);
            setVisibility(4);
            setSingleLine();
            setEllipsize(null);
            setVisibility(4);
            setSingleLine();
            setEllipsize(null);
            setVisibility(4);
        }

        public void startScroll() {
            // A negative scroll equal to the view's width starts the text just past the right
            // edge.
            offset = getWidth() * -1;
            finished = true;
            setHorizontallyScrolling(true);
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
            TextPaint paint = getPaint();
            Rect bounds = new Rect();
            String textToBeDrawn = getText().toString();
            paint.getTextBounds(textToBeDrawn, 0, textToBeDrawn.length(), bounds);
            int textWidth = bounds.width();
            int scrollingLen = textWidth + getWidth();
            int xOrigin = offset + getWidth();
            int xFinal = scrollingLen - xOrigin;
            // Example: a width of 300 and a text width of 500 give offset -300, scrollingLen 800,
            // xOrigin 0 and xFinal 800, so the text moves from -300 to 500 over 10000*800/800 =
            // 10000 ms; because xOrigin is always 0, the time always equals duration.
            int thisMuchTime = Double.valueOf((double) ((duration * xFinal) / scrollingLen)).intValue();
            setVisibility(View.VISIBLE);
            scroller.startScroll(offset, 0, xFinal, 0, thisMuchTime);
            invalidate();
            finished = false;
        }
    }

    public StripView(EMMAController controller, Activity activity, EMMAStripCampaign campaign) {
        super(activity);
        this.emmaController = controller;
        this.activity = activity;
        this.campaign = campaign;
        // The constructor needs this container to exist and to hold a child; rootChild is its
        // first child.
        container = (FrameLayout) activity.findViewById(16908290);
        rootChild = container.getChildAt(0);
    }

    public void dismiss() {
        if (fullscreen == false) {
            activity.getWindow().clearFlags(1024);
        }
        container.removeView(this);
        ((MarginLayoutParams) rootChild.getLayoutParams()).topMargin = 0;
        emmaController.c.notifyHidden(campaign);
    }
}
