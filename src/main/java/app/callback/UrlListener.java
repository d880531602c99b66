/*
 * Callbacks keyed by URL: an event with a boolean, a failure and a load.
 */
package app.callback;

public interface UrlListener {
    void onEvent(String url, boolean value);

    void onFail(String url);

    void onLoad(String url);
}
