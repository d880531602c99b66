/*
 * Runnable that starts the scroll of a TextView, which must be a StripView.ScrollingText or the
 * cast fails.
 */
package app.ui;

import android.widget.TextView;

public class ScrollTextTask implements Runnable {
    public final TextView textView;

    public ScrollTextTask(StripView strip, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        ((StripView.ScrollingText) textView).startScroll();
    }
}
