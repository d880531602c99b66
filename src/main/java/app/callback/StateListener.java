package app.callback;

/**
 * Empty interface passed to startConnection; declares no methods of its own.
 */
public interface StateListener {
}
