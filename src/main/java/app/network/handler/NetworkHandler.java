/*
 * Reports whether a network connection is currently available for requests.
 */
package app.network.handler;

public interface NetworkHandler {
    boolean isConnected();
}
