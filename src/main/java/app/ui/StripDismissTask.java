/*
 * Runnable that calls dismiss() on the captured StripView when it runs.
 */
package app.ui;

public class StripDismissTask implements Runnable {
    public final StripView strip;

    public StripDismissTask(StripView strip) {
        this.strip = strip;
    }

    @Override
    public void run() {
        strip.dismiss();
    }
}
