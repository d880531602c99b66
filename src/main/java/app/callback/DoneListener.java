/*
 * Callback interface with one no-argument method, onDone, and no result.
 */
package app.callback;

public interface DoneListener {
    void onDone();
}
