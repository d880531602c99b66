package app.callback;

/**
 * Passed to startConnection; told the setup's result code.
 */
public interface StateListener {
    void onSetupFinished(int result);
}
