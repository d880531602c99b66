/*
 * Runnable that calls g() on the captured EMMAOperationQueue when posted to a thread or handler.
 */
package app.net;

import io.emma.android.net.EMMAOperationQueue;

public class QueueFlushTask implements Runnable {
    public final EMMAOperationQueue queue;

    public QueueFlushTask(EMMAOperationQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.g();
    }
}
