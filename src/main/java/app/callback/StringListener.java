/*
 * Callback that receives a single String message.
 */
package app.callback;

public interface StringListener {
    void onMessage(String message);
}
