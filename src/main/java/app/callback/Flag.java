/*
 * Empty interface; OperationCallback accepts its listener as this type before casting it.
 */
package app.callback;

public interface Flag {
}
